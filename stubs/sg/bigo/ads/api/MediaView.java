// Stand-in for the Bigo Ads SDK (sg.bigo.ads.api.MediaView): the view that holds an ad's media.
package sg.bigo.ads.api;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {

    public MediaView(Context context) {
        super(context);
    }
}

// Stand-in for the Bigo Ads SDK (sg.bigo.ads.ad.interstitial.AdCountDownButton): the SDK's own skip/count-down button.
package sg.bigo.ads.ad.interstitial;

import android.content.Context;
import android.widget.TextView;

public class AdCountDownButton extends TextView {

    public AdCountDownButton(Context context) {
        super(context);
    }
}

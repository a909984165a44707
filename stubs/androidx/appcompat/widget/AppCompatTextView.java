// Stand-in for AndroidX AppCompat (androidx.appcompat.widget.AppCompatTextView): a plain TextView. The AndroidX AARs
// need resource merging that this Maven build does not do.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.TextView;

public class AppCompatTextView extends TextView {

    public AppCompatTextView(Context context) {
        super(context);
    }
}

// Stand-in for AndroidX Core (androidx.core.widget.TextViewCompat): the auto-size calls, forwarded to the platform
// TextView (API 26+; older platforms have no auto-size). The AndroidX AARs need resource merging that this Maven build
// does not do.
package androidx.core.widget;

import android.os.Build;
import android.widget.TextView;

public final class TextViewCompat {

    public static final int AUTO_SIZE_TEXT_TYPE_UNIFORM = TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM;

    private TextViewCompat() {
    }

    public static void setAutoSizeTextTypeWithDefaults(TextView textView, int autoSizeTextType) {
        // Below 26 this does nothing, whereas AndroidX also sizes AppCompat text views there.
        if (Build.VERSION.SDK_INT >= 26) {
            textView.setAutoSizeTextTypeWithDefaults(autoSizeTextType);
        }
    }

    public static void setAutoSizeTextTypeUniformWithConfiguration(TextView textView, int autoSizeMinTextSize,
            int autoSizeMaxTextSize, int autoSizeStepGranularity, int unit) {
        if (Build.VERSION.SDK_INT >= 26) {
            textView.setAutoSizeTextTypeUniformWithConfiguration(autoSizeMinTextSize, autoSizeMaxTextSize,
                    autoSizeStepGranularity, unit);
        }
    }
}

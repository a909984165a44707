/*
 * Callback given the activity when it resumes and when its pause timeout fires.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

public interface ResumeListener {
    void onResumed(Activity activity);

    void onPauseTimeout(Activity activity);
}

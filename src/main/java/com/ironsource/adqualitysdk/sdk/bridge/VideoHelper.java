package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;
import android.widget.VideoView;

import java.lang.reflect.Field;

// Reaches the media player behind a VideoView (its field of type MediaPlayer), or null.
public final class VideoHelper {
    private VideoHelper() {
    }

    public static Object getInfo(VideoView view) {
        // Looked up before the null check on view, so a null view still costs a lookup.
        Field field = ServiceLocator.getInstance().getMemberCache().findFieldOfType(VideoView.class, MediaPlayer.class);
        if (view == null || field == null) {
            return null;
        }
        try {
            // The field is private to the framework, hence setAccessible. Any failure gives null,
            // the same as a missing field.
            field.setAccessible(true);
            return field.get(view);
        } catch (Exception e) {
            return null;
        }
    }
}

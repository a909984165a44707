package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.media.AudioManager;

import java.util.List;

// Script functions over the device's audio volume.
public final class AudioFunctions extends ArgReader {

    private static AudioManager audioManager(Context context) {
        return (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    // [Context, Integer stream] → the stream's volume.
    public static Object getVolume(List<Object> args) {
        return audioManager(getArg(args, 0, Context.class)).getStreamVolume(getArg(args, 1, Integer.class));
    }

    // [Context, Integer stream, Integer volume]
    public static Object setVolume(List<Object> args) {
        audioManager(getArg(args, 0, Context.class))
                .setStreamVolume(getArg(args, 1, Integer.class), getArg(args, 2, Integer.class), 0);
        return null;
    }

    // Whether the music stream is at volume zero.
    public static Object isMuted() {
        Context context = Registry.getInstance().getContext();
        // False, not an error, while the Registry has no context yet.
        return context != null && audioManager(context).getStreamVolume(AudioManager.STREAM_MUSIC) == 0;
    }
}

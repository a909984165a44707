/*
 * Handles the HTTP result of posting an event batch. A 2xx status removes each batch record's
 * holder from the settings store and posts a success report. Any other status posts a status
 * report, and a 403 also notifies every registered callback. Every report and notification is
 * posted to the main thread, where the tasks call back into the listener's own ResponseHandler.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.List;

final class EventResponseHandler
        implements ResponseHandler
{
    // Opaque control-flow counters.
    private static int opaqueState;
    private static long decodeKey = 8386880540524141091L;
    private static int opaqueCounter = 1;
    final EventGeneratedListener generatedListener;

    EventResponseHandler(EventGeneratedListener generatedListener)
    {
        this.generatedListener = generatedListener;
    }

    // Decodes an obfuscated string constant.
    private static String decode(String encoded, int seed)
    {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        synchronized (CharShuffler.lock)
        {
            char[] decoded = CharShuffler.shuffle(decodeKey, chars, seed);
            // Decoding starts at index 4; indices 0 to 3 act as a rolling key and are left out of
            // the returned substring.
            CharShuffler.decodeCount = 4;
            while (true)
            {
                int pos = CharShuffler.decodeCount;
                if (pos >= decoded.length)
                {
                    return new String(decoded, 4, decoded.length - 4);
                }
                pos -= 4;
                CharShuffler.shuffleIndex = pos;
                int current = CharShuffler.decodeCount;
                // Each char is XORed with the header char at index%4 and with (index-4) times the
                // key, truncated to 16 bits; a six-char buffer yields a two-char string.
                decoded[current] = (char) (int) (decoded[current] ^ decoded[current % 4] ^ CharShuffler.shuffleIndex * decodeKey);
                CharShuffler.decodeCount++;
            }
        }
    }

    @Override
    public final void handleResponse(Request request)
    {
        int statusCode = request.getResponse().getStatusCode();
        String body = request.getResponse().getBody();
        // Stays 1 only on the 2xx path; both error branches fall through to the line that clears
        // it.
        int success = 1;
        if ((statusCode >= 200) && (statusCode <= 299))
        {
            Logger.debug(decode("", 1 - (ViewConfiguration.getTapTimeout() >> 16)).intern(), decode("", View.MeasureSpec.getSize(0) + 1).intern(), this.generatedListener.array);
        }
        else
        {
            if (statusCode == 403)
            {
                // Holds the transmitter's monitor while reading its callback list; each callback
                // gets its own ListenerNotifyTask.
                synchronized (this.generatedListener.transmitter)
                {
                    for (SdkCallbacks.Callback callback : Transmitter.getListeners(this.generatedListener.transmitter))
                    {
                        MainThread.post(new ListenerNotifyTask(callback));
                    }
                }
            }
            else
            {
                Logger.info(decode("", 1 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern(), new StringBuilder().append(decode("", (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1).intern()).append(statusCode).append(decode("", Color.argb(0, 0, 0, 0) + 1).intern()).append(body).toString());
            }
            success = 0;
        }
        if (success != 0)
        {
            // Record holders are removed only after a 2xx response, so a failed batch does not
            // remove its stored settings here.
            for (SettingsRecord record : (List<SettingsRecord>) this.generatedListener.list)
            {
                Transmitter.getSettingsStore(this.generatedListener.transmitter).removeSetting(record.getHolder());
            }
            MainThread.post(new ReportEventSuccessTask(this, request));
            return;
        }
        MainThread.post(new ReportStatusTask(this, request, statusCode, body));
    }

    @Override
    public final void enqueueReport(Request request, String error)
    {
        // Transport errors take the same hop to the main thread as status reports.
        MainThread.post(new ReportEventErrorTask(this, request, error));
        int i = opaqueCounter + 41;
        opaqueState = i % 128;
        if ((i % 2 != 0 ? 90 : 95) == 95)
        {
            return;
        }
        try
        {
            throw null;
        }
        catch (Throwable e)
        {
            throw e;
        }
    }
}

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

    EventResponseHandler(EventGeneratedListener paramEventGeneratedListener)
    {
        this.generatedListener = paramEventGeneratedListener;
    }

    // Decodes an obfuscated string constant.
    private static String decode(String encoded, int seed)
    {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        synchronized (CharShuffler.lock)
        {
            char[] decoded = CharShuffler.shuffle(decodeKey, chars, seed);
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
                decoded[current] = (char) (int) (decoded[current] ^ decoded[current % 4] ^ CharShuffler.shuffleIndex * decodeKey);
                CharShuffler.decodeCount++;
            }
        }
    }

    @Override
    public final void handleResponse(Request paramRequest)
    {
        int i = paramRequest.getResponse().getStatusCode();
        String str = paramRequest.getResponse().getBody();
        int j = 1;
        if ((i >= 200) && (i <= 299))
        {
            Logger.debug(decode("", 1 - (ViewConfiguration.getTapTimeout() >> 16)).intern(), decode("", View.MeasureSpec.getSize(0) + 1).intern(), this.generatedListener.array);
        }
        else
        {
            if (i == 403)
            {
                synchronized (this.generatedListener.transmitter)
                {
                    for (SdkCallbacks.Callback localCallback : Transmitter.getListeners(this.generatedListener.transmitter))
                    {
                        MainThread.post(new ListenerNotifyTask(localCallback));
                    }
                }
            }
            else
            {
                Logger.info(decode("", 1 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern(), new StringBuilder().append(decode("", (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1).intern()).append(i).append(decode("", Color.argb(0, 0, 0, 0) + 1).intern()).append(str).toString());
            }
            j = 0;
        }
        if (j != 0)
        {
            for (SettingsRecord localSettingsRecord : (List<SettingsRecord>) this.generatedListener.list)
            {
                Transmitter.getSettingsStore(this.generatedListener.transmitter).removeSetting(localSettingsRecord.getHolder());
            }
            MainThread.post(new ReportEventSuccessTask(this, paramRequest));
            return;
        }
        MainThread.post(new ReportStatusTask(this, paramRequest, i, str));
    }

    @Override
    public final void enqueueReport(Request paramRequest, String paramString)
    {
        MainThread.post(new ReportEventErrorTask(this, paramRequest, paramString));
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

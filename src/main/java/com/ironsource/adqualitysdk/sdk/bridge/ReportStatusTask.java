/*
 * Reports a non-2xx response upstream. On the main thread it builds a message from two decoded
 * strings, the status code and the response body, and hands it with the request to the
 * EventGeneratedListener's ResponseHandler as an error. decode takes a slice of encodedChars and
 * can then expand, rotate, reverse and shift that slice, in that order.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ReportStatusTask
        extends BaseTask
{
    // Opaque control-flow counters.
    private static int opaqueState;
    private static int opaqueCounter = 1;
    private static char[] encodedChars = {};
    private EventResponseHandler owner;
    private Request request;
    private int statusCode;
    private String body;

    ReportStatusTask(EventResponseHandler owner, Request request, int statusCode, String body)
    {
        this.owner = owner;
        this.request = request;
        this.statusCode = statusCode;
        this.body = body;
    }

    // Decodes an obfuscated string constant taken from encodedChars.
    private static String decode(int[] params, String flags, boolean reverse)
    {
        try
        {
            // ISO-8859-1 maps each char to one byte, so flagBytes[i] lines up with character i;
            // flags must be at least as long as the slice.
            byte[] flagBytes = flags != null ? flags.getBytes("ISO-8859-1") : null;
            String result;
            synchronized (DecodeState.lock)
            {
                // params holds start, length, shift and rotation; the slice is encodedChars from
                // start up to start+length.
                int start = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] source = encodedChars;
                char[] chars = new char[length];
                System.arraycopy(source, start, chars, 0, length);
                if (flagBytes != null)
                {
                    char[] expanded = new char[length];
                    DecodeState.position = 0;
                    char previous = '\0';
                    while (true)
                    {
                        int pos = DecodeState.position;
                        if (pos >= length)
                        {
                            break;
                        }
                        // Each output char is twice the input char, plus the flag bit, minus the
                        // previous output; chars {5,7} with flags {1,0} give 11, then 14-11=3.
                        if (flagBytes[pos] == 1)
                        {
                            expanded[pos] = (char) ((chars[pos] << 1) + 1 - previous);
                        }
                        else
                        {
                            expanded[pos] = (char) ((chars[pos] << 1) - previous);
                        }
                        previous = expanded[pos];
                        pos++;
                        DecodeState.position = pos;
                    }
                    chars = expanded;
                }
                if (rotation > 0)
                {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    // Rotates left by rotation: with length 5 and rotation 2, abcde becomes cdeab.
                    int rest = length - rotation;
                    System.arraycopy(copy, 0, chars, rest, rotation);
                    System.arraycopy(copy, rotation, chars, 0, rest);
                }
                if (reverse)
                {
                    char[] reversed = new char[length];
                    DecodeState.position = 0;
                    while (true)
                    {
                        int pos = DecodeState.position;
                        if (pos >= length)
                        {
                            break;
                        }
                        // Reversal runs after rotation, and the two steps do not commute; each pos
                        // reads from length-pos-1.
                        reversed[pos] = chars[length - pos - 1];
                        pos++;
                        DecodeState.position = pos;
                    }
                    chars = reversed;
                }
                // Subtracts params[2], the same value as shift, from every char; a zero or
                // negative shift skips this step.
                if (shift > 0)
                {
                    DecodeState.position = 0;
                    while (true)
                    {
                        int pos = DecodeState.position;
                        if (pos >= length)
                        {
                            break;
                        }
                        chars[pos] -= params[2];
                        pos++;
                        DecodeState.position = pos;
                    }
                }
                result = new String(chars);
            }
            return result;
        }
        catch (Throwable localThrowable)
        {
            // Failures inside the lock, such as a slice that runs past encodedChars, propagate
            // unwrapped.
            throw rethrow(localThrowable);
        }
    }

    @Override
    public final void runTask()
    {
        // The message places the status code and the body between two decoded pieces, so the
        // receiver gets both in one string.
        this.owner.generatedListener.responseHandler.enqueueReport(this.request, new StringBuilder().append(decode(new int[]{}, "", false).intern()).append(this.statusCode).append(decode(new int[]{}, "", false).intern()).append(this.body).toString());
        int i = opaqueCounter + 97;
        opaqueState = i % 128;
        if ((i % 2 != 0 ? 31 : 38) == 38)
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

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // The unchecked cast compiles away, which lets checked exceptions leave decode without a
        // throws clause.
        throw (T) thrown;
    }
}

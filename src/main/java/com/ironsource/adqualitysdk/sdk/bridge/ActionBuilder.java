/*
 * Turns a chain of named commands into an ActionBuilder: MethodDispatcher.invoke maps each command
 * name to an index, copies the command's first argument into an Invocation.Builder or an
 * ActionResult.Builder, and returns itself so further commands can follow. The terminal command
 * (index 15) builds the ActionResult into the target and returns the ActionBuilder, whose
 * build(env) then creates the Invocation from the accumulated builder plus the args and mode given
 * to the dispatcher. Static counters slot and counter are shared by every dispatcher and change on
 * some calls. Command names are compared against strings produced by two decoders that serialize
 * on shared static lock objects.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.List;

/**
 * Its builder, args and mode are assigned only by MethodDispatcher's constructor, and its result
 * only by finish.
 */
public class ActionBuilder {
    private Invocation.Builder builder;
    private ActionResult result;

    private int mode;
    private List<String> args;

    /**
     * Stays null until the dispatcher has run its terminal command through finish.
     */
    public final ActionResult getResult() {
        return result;
    }

    /**
     * Relies on builder, args and mode having been assigned by a MethodDispatcher; settings
     * applied by commands after finish still reach this builder, because it is the same object.
     */
    public final Invocation build(Environment env) {
        return builder.build(env, args, mode);
    }

    public static final class MethodDispatcher extends ArgReader implements CommandHandler {

        /**
         * Each dispatcher owns exactly one target, which every command mutates in place rather
         * than copying.
         */
        private ActionBuilder target = new ActionBuilder();
        private ActionResult.Builder resultBuilder;


        /**
         * args and mode are stored as given and only read later, in build(env).
         */
        public MethodDispatcher(List<String> args, int mode) {
            target.builder = new Invocation.Builder();
            target.args = args;
            target.mode = mode;

            resultBuilder = new ActionResult.Builder();
        }

        /**
         * Advances the shared counters before storing the result, so the result is assigned even
         * on the path that then throws.
         */
        private ActionBuilder finish() {
            int step = counter + 75;
            slot = step % 128;
            target.result = resultBuilder.build();
            // On an odd step the result is stored but a NullPointerException is raised
            if (step % 2 != 0) {
                throw null;
            }
            return target;
        }




        /**
         * Returns this after a recognised setter so calls can chain, returns the finished
         * ActionBuilder for index 15, and returns null when no command matched.
         */
        @Override
        public final Object invoke(String method, List<Object> methodArgs, CallContext ctx) {
            // Command names are stored encoded; the hash selects the candidate to compare against
            int index = -1;
            // Switching on hashCode first means equals is evaluated only against the single
            // candidate for that hash; a name that collides but is not equal leaves index at -1.
            switch (method.hashCode()) {
                case -1930334554:
                    if (method.equals(decodeString("",
                            View.resolveSizeAndState(0, 0, 0) + 62297).intern())) {
                        index = 7;
                    }
                    break;
                case -1826216039:
                    if (method.equals(decodeString("",
                            (android.os.Process.getThreadPriority(0) + 20 >> 6) + 41281).intern())) {
                        index = 12;
                    }
                    break;
                case -994397843:
                    if (method.equals(decodeStringAlt("",
                            1 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern())) {
                        int step = slot + 13;
                        counter = step % 128;
                        index = 6;
                    }
                    break;
                case -941967812:
                    if (method.equals(decodeStringAlt("",
                            1 - Drawable.resolveOpacity(0, 0)).intern())) {
                        index = 3;
                    }
                    break;
                case -770599694:
                    if (method.equals(decodeStringAlt("",
                            (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1).intern())) {
                        index = 0;
                    }
                    break;
                case -235079533:
                    if (method.equals(decodeString("",
                            TextUtils.indexOf("", '0') + 64668).intern())) {
                        index = 10;
                    }
                    break;
                case -213689933: {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    if (method.equals(decodeString("",
                            9782 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern())) {
                        index = 5;
                    }
                    break;
                }
                case 94094958: {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    if (method.equals(decodeString("",
                            62862 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern())) {
                        index = 15;
                    }
                    break;
                }
                case 841006591:
                    if (method.equals(decodeStringAlt("",
                            1 - (android.os.Process.myPid() >> 22)).intern())) {
                        index = 8;
                    }
                    break;
                case 902024524:
                    if (method.equals(decodeString("",
                            919 - Color.blue(0)).intern())) {
                        int step = counter + 61;
                        slot = step % 128;
                        // 67 has no handler and yields null
                        index = step % 2 != 0 ? 67 : 13;
                    }
                    break;
                case 923334616:
                    if (method.equals(decodeStringAlt("",
                            (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1).intern())) {
                        index = 14;
                    }
                    break;
                case 1080975014: {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    if (method.equals(decodeStringAlt("",
                            (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1).intern())) {
                        index = 9;
                    }
                    break;
                }
                case 1083215325: {
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (method.equals(decodeStringAlt("",
                            maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1).intern())) {
                        int step = counter + 97;
                        slot = step % 128;
                        index = 11;
                    }
                    break;
                }
                case 1202614773:
                    if (method.equals(decodeStringAlt("",
                            (ViewConfiguration.getTapTimeout() >> 16) + 1).intern())) {
                        index = 2;
                    }
                    break;
                case 1689765750:
                    if (method.equals(decodeString("",
                            Color.rgb(0, 0, 0) + 16781265).intern())) {
                        index = 4;
                    }
                    break;
                case 1766229249:
                    if (method.equals(decodeStringAlt("",
                            (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1).intern())) {
                        index = 1;
                    }
                    break;
                default:
                    break;
            }

            // Indices 0–10 configure the Invocation.Builder, 11–13 set type filters on the result
            // builder, 14 touches both builders, and 15 ends the chain.
            switch (index) {
                case 0:
                    // Each setter reads only position 0 of methodArgs, converted to the stated
                    // type by getArg; extra arguments are ignored.
                    target.builder.setPriority(getArg(methodArgs, 0, Integer.class));
                    break;
                case 1:
                    target.builder.setOffset(getArg(methodArgs, 0, Integer.class));
                    break;
                case 2:
                    target.builder.setRequired(getArg(methodArgs, 0, Boolean.class));
                    break;
                case 3:
                    target.builder.setLimit(getArg(methodArgs, 0, Integer.class));
                    break;
                case 4:
                    target.builder.setDepth(getArg(methodArgs, 0, Integer.class));
                    break;
                case 5:
                    target.builder.setEnabled(getArg(methodArgs, 0, Boolean.class));
                    break;
                case 6:
                    target.builder.setWidth(getArg(methodArgs, 0, Integer.class));
                    break;
                case 7:
                    target.builder.setVisible(getArg(methodArgs, 0, Boolean.class));
                    break;
                case 8:
                    target.builder.setSize(getArg(methodArgs, 0, Integer.class));
                    break;
                case 9:
                    target.builder.setActive(getArg(methodArgs, 0, Boolean.class));
                    break;
                case 10:
                    target.builder.setStrict(getArg(methodArgs, 0, Boolean.class));
                    break;

                case 11:
                    resultBuilder.setMatchType(getArg(methodArgs, 0, Class.class));
                    break;
                case 12:
                    resultBuilder.setIncludeType(getArg(methodArgs, 0, Class.class));
                    break;
                case 13:
                    resultBuilder.setExcludeType(getArg(methodArgs, 0, Class.class));
                    break;
                case 14:
                    // The same Invoker instance goes to both builders, so the finished result and
                    // the built Invocation share it.
                    Invoker invoker = getArg(methodArgs, 0, Invoker.class);
                    resultBuilder.setInvoker(invoker);
                    target.builder.setInvoker(invoker);
                    break;

                case 15:
                    // Ends the chain: the caller receives the ActionBuilder rather than the
                    // dispatcher.
                    return finish();
                default:
                    // Reached for index -1 and for any other value without a case, including 67.
                    return null;
            }

            return this;
        }

        /**
         * Shared by all dispatchers; both slot and counter are always stored modulo 128, so they
         * stay within 0–127.
         */
        private static int slot;
        /**
         * XORed into every character by decodeString; the cast to char keeps only its low 16 bits.
         */
        private static long key = 1390355701285348413L;
        private static int counter = 1;


        /**
         * Multiplied by the position offset in decodeStringAlt, so each output character gets a
         * different mask.
         */
        private static long salt = 2001489433390488705L;

        /**
         * Each output char is content[i] ^ (seed * i) ^ key. For example, at i = 0 the seed term
         * is 0, so only key applies, and at i = 1 it is seed itself. The lock is needed because
         * the loop index and seed live in static XorState fields that concurrent calls would
         * otherwise overwrite. Empty input yields an empty string; a null str reaches
         * content.length and throws NullPointerException.
         */
        private static String decodeString(String str, int seed) {
            char[] content = str != null ? str.toCharArray() : null;
            synchronized (XorState.lock) {
                XorState.keyValue = seed;
                char[] result = new char[content.length];
                XorState.index = 0;
                while (XorState.index < content.length) {
                    result[XorState.index] = (char) (content[XorState.index] ^ (XorState.keyValue * XorState.index) ^ key);
                    XorState.index++;
                }
                return new String(result);
            }
        }

        /**
         * CharShuffler.shuffle produces a buffer whose first four chars act as a repeating key.
         * Each later char at position i is XORed with result[i % 4] and with (i - 4) * salt:
         * position 4 uses result[0] with a zero salt term, and position 5 uses result[1] with salt
         * once. The returned string drops the four key chars, so it is four chars shorter than the
         * buffer. The loop counter is written to CharShuffler.decodeCount and read back, which is
         * why the whole loop runs under CharShuffler.lock.
         */
        private static String decodeStringAlt(String str, int seed) {
            char[] content = str != null ? str.toCharArray() : null;
            synchronized (CharShuffler.lock) {
                char[] result = CharShuffler.shuffle(salt, content, seed);
                int decodeCount = 4;
                CharShuffler.decodeCount = 4;
                while (decodeCount < result.length) {
                    CharShuffler.shuffleIndex = decodeCount - 4;
                    result[decodeCount] = (char) (result[decodeCount] ^ result[decodeCount % 4] ^ (CharShuffler.shuffleIndex * salt));
                    decodeCount = CharShuffler.decodeCount + 1;
                    CharShuffler.decodeCount = decodeCount;
                }
                return new String(result, 4, result.length - 4);
            }
        }
    }
}

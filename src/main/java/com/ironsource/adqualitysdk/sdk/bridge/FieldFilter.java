/*
 * FieldFilter holds the criteria for choosing reflected fields: a target type, whether a field's
 * type must equal it or only be assignable to it, field types to reject, and how many matches to
 * pass over before one is accepted. The modifier masks and the superclass settings come from
 * FilterBase. Builder changes a single FieldFilter and hands that same object back from build. It
 * can be driven by direct calls, or through invoke, which maps a command name to one setter and
 * takes that setter's arguments from a list. reset puts every criterion back to its default.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Process;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

public class FieldFilter extends FilterBase {
    /**
     * Compared with each candidate field's type by FieldFinder's matcher. With exactType set and
     * no target type, equals fails for every field, so nothing matches.
     */
    private Class targetType;
    /**
     * The number of matching fields the matcher passes over before it accepts one. With 0 the
     * first match is accepted; with 2 the third match is the first accepted.
     */
    private int maxCount;
    /**
     * When true, a field's type must equal targetType. When false, any subtype passes through
     * isAssignableFrom, so a target of Object accepts a String field.
     */
    private boolean exactType;
    /**
     * Checked with contains, so only a field whose type equals a listed class is rejected; a
     * subclass of a listed class still passes.
     */
    private List<Class> excludedTypes;

    /**
     * The list must exist before reset runs, because reset clears it rather than replacing it.
     */
    public FieldFilter() {
        this.exactType = true;
        this.excludedTypes = new ArrayList();
        this.reset();
    }

    @Override
    protected final void reset() {
        // Clears the modifier masks and the superclass settings kept in FilterBase, so a reset
        // filter has no modifier restriction and searches only the class itself.
        super.reset();
        this.targetType = null;
        this.maxCount = 0;
        this.exactType = true;
        this.excludedTypes.clear();
    }

    /**
     * Returns the filter's own list, so anything a caller adds here changes what the filter
     * rejects.
     */
    public final List<Class> getExcludedTypes() {
        return this.excludedTypes;
    }

    public final Class getTargetType() {
        return this.targetType;
    }

    public final boolean isExactType() {
        return this.exactType;
    }

    public final int getMaxCount() {
        return this.maxCount;
    }

    /**
     * findFieldOfType reuses one FieldFilter across calls and changes only this value between
     * lookups.
     */
    public final void setTargetType(Class targetType) {
        this.targetType = targetType;
    }

    /**
     * The builder creates its filter once, in the constructor. Setters change it in place, and
     * build returns it without copying. Calls made after build therefore still change a filter
     * that has already been handed out.
     */
    public static final class Builder extends FilterBase.BuilderBase implements CommandHandler {
        private static int opSeed =  (1);
        /**
         * decodeString reads table as a square grid with this many columns, and uses the same
         * value as the divisor that turns a character code into a row and a column.
         */
        private static char pad = 6;
        private FieldFilter filter;
        private static char[] table = new char[]{};
        private static int opCounter;

        public Builder() {
            this.filter = new FieldFilter();
        }

        /**
         * depth is the number of superclass levels getFieldsWithSupers walks. 0 keeps only the
         * starting class; 2 adds its first two superclasses. A negative value never equals the
         * level counter, so the walk runs to the top of the chain.
         */
        private Builder withSuperAndDepth(boolean include, int depth) {
            int counter = opCounter;
            int n = counter + 3;
            opSeed = n % 128;
            int n2 = n % 2;
            this.filter.includeSuperclasses = include;
            this.filter.depth = depth;
            n = counter + 27;
            opSeed = n % 128;
            if ((n % 2 == 0 ? 53 : 3) == 3) {
                return this;
            }
            throw null;
        }

        /**
         * Adding the same class twice does no harm, because the matcher only tests membership.
         */
        private Builder addExcludedType(Class cls) {
            int n = opCounter + 113;
            opSeed = n % 128;
            if ((n % 2 == 0 ? 1 : 0) == 0) {
                this.filter.excludedTypes.add(cls);
                return this;
            }
            this.filter.excludedTypes.add(cls);
            throw null;
        }

        /**
         * Sets how many matches the matcher skips; see maxCount.
         */
        private Builder withMaxCount(int maxCount) {
            int n = opCounter + 9;
            opSeed = n % 128;
            int n2 = n % 2;
            this.filter.maxCount = maxCount;
            n = opSeed + 5;
            opCounter = n % 128;
            if ((n % 2 != 0 ? 0 : 1) != 0) {
                return this;
            }
            int n3 = 16 / 0;
            return this;
        }

        // Pair-wise substitution over the character table
        private static String decodeString(String data, int k, byte offset) {
            char[] chArray = data != null ? data.toCharArray() : null;
            String string;
            // The pair position and the row and column values live in static fields of
            // DecodeState2, which every caller shares, so the whole pass runs under that class's
            // lock.
            synchronized (DecodeState2.lock) {
                char[] mat = table;
                char charKey = pad;
                char[] result = new char[k];
                int metricWidth = charKey;
                int dataLength = k;
                // With an odd length the last character is shifted by offset on its own. The pair
                // loop then covers an even count and never reads past the end.
                if (dataLength % 2 != 0) {
                    dataLength--;
                    result[dataLength] = (char) (chArray[dataLength] - offset);
                }
                if (dataLength > 1) {
                    DecodeState2.index = 0;
                    while (DecodeState2.index < dataLength) {
                        DecodeState2.first = chArray[DecodeState2.index];
                        DecodeState2.second = chArray[DecodeState2.index + 1];
                        if (DecodeState2.first == DecodeState2.second) {
                            result[DecodeState2.index] = (char) (DecodeState2.first - offset);
                            result[DecodeState2.index + 1] = (char) (DecodeState2.second - offset);
                        } else {
                            // Integer division and remainder by the grid width give a cell
                            // position. With width 6, code 14 is row 2, column 2.
                            DecodeState2.row1 = DecodeState2.first / metricWidth;
                            DecodeState2.col1 = DecodeState2.first % metricWidth;
                            DecodeState2.row2 = DecodeState2.second / metricWidth;
                            DecodeState2.col2 = DecodeState2.second % metricWidth;
                            char nb;
                            char nc;
                            if (DecodeState2.col1 == DecodeState2.col2) {
                                // Adding the width before subtracting 1 keeps the remainder
                                // non-negative, so row 0 wraps round to the last row.
                                DecodeState2.row1 = (DecodeState2.row1 + metricWidth - 1) % metricWidth;
                                DecodeState2.row2 = (DecodeState2.row2 + metricWidth - 1) % metricWidth;
                                nb = mat[DecodeState2.row1 * metricWidth + DecodeState2.col1];
                                nc = mat[DecodeState2.row2 * metricWidth + DecodeState2.col2];
                                result[DecodeState2.index] = nb;
                                result[DecodeState2.index + 1] = nc;
                            } else if (DecodeState2.row1 == DecodeState2.row2) {
                                // The same wrap as for rows, applied to columns: column 0 becomes
                                // the last column.
                                DecodeState2.col1 = (DecodeState2.col1 + metricWidth - 1) % metricWidth;
                                DecodeState2.col2 = (DecodeState2.col2 + metricWidth - 1) % metricWidth;
                                nb = mat[DecodeState2.row1 * metricWidth + DecodeState2.col1];
                                nc = mat[DecodeState2.row2 * metricWidth + DecodeState2.col2];
                                result[DecodeState2.index] = nb;
                                result[DecodeState2.index + 1] = nc;
                            } else {
                                // The two characters mark opposite corners of a rectangle, and
                                // each takes the character in its own row but in the other's
                                // column.
                                nb = mat[DecodeState2.row1 * metricWidth + DecodeState2.col2];
                                nc = mat[DecodeState2.row2 * metricWidth + DecodeState2.col1];
                                result[DecodeState2.index] = nb;
                                result[DecodeState2.index + 1] = nc;
                            }
                        }
                        DecodeState2.index += 2;
                    }
                }
                string = new String(result);
            }
            return string;
        }

        /**
         * Resets the shared filter in place, so a FieldFilter already returned by build is cleared
         * as well.
         */
        private Builder resetBuilder() {
            int n = opCounter + 23;
            opSeed = n % 128;
            if ((n % 2 == 0 ? 1 : 0) == 0) {
                this.filter.reset();
                return this;
            }
            this.filter.reset();
            throw null;
        }

        private Builder withExactType(boolean exact) {
            int n = opCounter + 107;
            opSeed = n % 128;
            int n2 = n % 2;
            this.filter.exactType = exact;
            n = opSeed + 43;
            opCounter = n % 128;
            if ((n % 2 != 0 ? 37 : 61) == 61) {
                return this;
            }
            throw null;
        }

        public final Builder withTargetType(Class targetType) {
            int n = opSeed + 113;
            opCounter = n % 128;
            if ((n % 2 != 0 ? 0 : 1) != 1) {
                this.filter.targetType = targetType;
                int n2 = 39 / 0;
            } else {
                this.filter.targetType = targetType;
            }
            n = opCounter + 59;
            opSeed = n % 128;
            int n3 = n % 2;
            return this;
        }

        /**
         * The flags are ORed into the existing mask, so calls add up: STATIC (8) and then FINAL
         * (16) give 24. A field that has any of these bits is rejected.
         */
        public final Builder withExcludedModifiers(int modifierFlags) {
            int seed = opSeed;
            int n = seed + 7;
            opCounter = n % 128;
            int n2 = n % 2;
            FieldFilter filter = this.filter;
            filter.excludedModifiers = modifierFlags | filter.excludedModifiers;
            n = seed + 107;
            opCounter = n % 128;
            if ((n % 2 != 0 ? 7 : 44) == 44) {
                return this;
            }
            throw null;
        }

        /**
         * Folds the flags into the required mask. The matcher then accepts only fields that carry
         * every bit of that mask.
         */
        public final Builder withRequiredModifiers(int modifierFlags) {
            int seed = opSeed;
            int n = seed + 105;
            opCounter = n % 128;
            FieldFilter filter;
            int flags;
            if ((n % 2 != 0 ? 77 : 63) != 63) {
                filter = this.filter;
                flags = modifierFlags ^ filter.requiredModifiers;
            } else {
                filter = this.filter;
                flags = modifierFlags | filter.requiredModifiers;
            }
            filter.requiredModifiers = flags;
            seed += 41;
            opCounter = seed % 128;
            int n2 = seed % 2;
            return this;
        }

        /**
         * Returns the builder's own filter, not a copy.
         */
        public final FieldFilter build() {
            int counter = opCounter;
            int n = counter + 93;
            opSeed = n % 128;
            if ((n % 2 == 0 ? 56 : 6) == 6) {
                FieldFilter result = this.filter;
                counter += 105;
                opSeed = counter % 128;
                int n2 = counter % 2;
                return result;
            }
            throw null;
        }

        @Override
        public final Object invoke(String s, List<Object> list, CallContext callContext) {
            int n;
            int n1 = opCounter + 27;
            opSeed = n1 % 128;
            int n2 = n1 % 2;
            // hashCode only narrows the choice of command. The equals test in each case confirms
            // the name, because different strings can share a hash.
            switch (s.hashCode()) {
                default: {
                    n = -1;
                    break;
                }
                case 1423210564: {
                    int k = 22 + TextUtils.indexOf("", '0', 0);
                    float complexToFloat = TypedValue.complexToFloat(0);
                    byte b = (byte) (complexToFloat > 0.0f ? 1 : complexToFloat == 0.0f ? 0 : -1);
                    if (s.equals(decodeString("", k, b).intern())) {
                        int n3 = opSeed + 21;
                        opCounter = n3 % 128;
                        int n4 = n3 % 2;
                        n = 4;
                        break;
                    }
                    n = -1;
                    break;
                }
                case 391966482: {
                    int n5 = 21 + (ViewConfiguration.getFadingEdgeLength() >> 16);
                    byte b = (byte) (84 + (byte) KeyEvent.getModifierMetaStateMask());
                    if (s.equals(decodeString("", n5, b).intern())) {
                        int n3 = opCounter + 7;
                        opSeed = n3 % 128;
                        if (n3 % 2 == 0) {
                            n = 5;
                            break;
                        }
                        n = 3;
                        break;
                    }
                    n = -1;
                    break;
                }
                case 387034026: {
                    int k = 18 + (ViewConfiguration.getDoubleTapTimeout() >> 16);
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                    byte b = (byte) ((complexToFraction > 0.0f ? 1 : complexToFraction == 0.0f ? 0 : -1) + 49);
                    if (s.equals(decodeString("", k, b).intern())) {
                        int n3 = opCounter + 49;
                        opSeed = n3 % 128;
                        int n6 = n3 % 2;
                        n = 5;
                        break;
                    }
                    n = -1;
                    break;
                }
                case 108404047: {
                    int k = 5 + Color.red(0);
                    byte b = (byte) (1 + TextUtils.lastIndexOf("", '0', 0, 0));
                    if (s.equals(decodeString("", k, b).intern())) {
                        int n3 = opSeed + 79;
                        opCounter = n3 % 128;
                        int n7 = n3 % 2;
                        n = 7;
                        break;
                    }
                    n = -1;
                    break;
                }
                case 94094958: {
                    int k = 5 + (ViewConfiguration.getEdgeSlop() >> 16);
                    byte b = (byte) (80 - AndroidCharacter.getMirror('0'));
                    if (s.equals(decodeString("", k, b).intern())) {
                        n = 8;
                        break;
                    }
                    n = -1;
                    break;
                }
                case 1067445448: {
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    float minVolume = AudioTrack.getMinVolume();
                    int k = 16 + (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                    byte b = (byte) (17 - (minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1));
                    if (s.equals(decodeString("", k, b).intern())) {
                        n = 6;
                        break;
                    }
                    n = -1;
                    break;
                }
                case -216533736: {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    int n8 = 9 + (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                    byte b = (byte) (52 + (Process.myTid() >> 22));
                    if (s.equals(decodeString("", n8, b).intern())) {
                        int n3 = opCounter + 47;
                        opSeed = n3 % 128;
                        int n10 = n3 % 2;
                        n = 1;
                        break;
                    }
                    n = -1;
                    break;
                }
                case -923635536: {
                    int k = 13 - (ViewConfiguration.getTouchSlop() >> 8);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    byte b = (byte) (123 + (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                    if (s.equals(decodeString("", k, b).intern())) {
                        int n3 = opCounter + 71;
                        opSeed = n3 % 128;
                        int n9 = n3 % 2;
                        n = 0;
                        break;
                    }
                    n = -1;
                    break;
                }
                case -1347544616: {
                    int k = MotionEvent.axisFromString("") + 19;
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    byte b = (byte) (40 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                    if (s.equals(decodeString("", k, b).intern())) {
                        int n3 = opSeed + 97;
                        opCounter = n3 % 128;
                        int n4 = n3 % 2;
                        n = 2;
                        break;
                    }
                    n = -1;
                    break;
                }
            }
            // -1, for an unrecognised or mismatched name, falls through to default and returns
            // null without changing the filter.
            switch (n) {
                default: {
                    return null;
                }
                case 8: {
                    FieldFilter fieldFilter = this.build();
                    int n3 = opCounter + 123;
                    opSeed = n3 % 128;
                    if (n3 % 2 != 0) {
                        return fieldFilter;
                    }
                    throw null;
                }
                case 7: {
                    return this.resetBuilder();
                }
                case 6: {
                    // Argument 0 must be a Class; it is added to the excluded field types.
                    return this.addExcludedType(ArgReader.getArg(list, 0, Class.class));
                }
                // Argument 0 is the superclass flag. A second argument, when given, is the depth.
                case 5: {
                    boolean includeSuperclasses = ArgReader.getArg(list, 0, Boolean.class).booleanValue();
                    int depth;
                    // With only one argument, depth becomes -1, so the superclass walk is not
                    // limited.
                    if ((list.size() > 1 ? 1 : 0) != 1) {
                        depth = -1;
                    } else {
                        int n12 = opSeed + 107;
                        opCounter = n12 % 128;
                        depth = ((Integer) (n12 % 2 != 0 ? ArgReader.getArg(list, 0, Integer.class)
                                : ArgReader.getArg(list, 1, Integer.class))).intValue();
                    }
                    return this.withSuperAndDepth(includeSuperclasses, depth);
                }
                case 4: {
                    // Argument 0 is a modifier bit mask, added to the excluded mask.
                    return this.withExcludedModifiers(ArgReader.getArg(list, 0, Integer.class).intValue());
                }
                case 3: {
                    return this.withRequiredModifiers(ArgReader.getArg(list, 0, Integer.class).intValue());
                }
                case 2: {
                    return this.withExactType(ArgReader.getArg(list, 0, Boolean.class).booleanValue());
                }
                case 1: {
                    return this.withMaxCount(ArgReader.getArg(list, 0, Integer.class).intValue());
                }
                case 0: {
                    return this.withTargetType(ArgReader.getArg(list, 0, Class.class));
                }
            }
        }
    }
}

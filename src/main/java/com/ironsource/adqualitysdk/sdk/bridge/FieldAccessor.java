package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class FieldAccessor<T> extends ArgReader implements CommandHandler, MemberAccessor<T> {

    private static int sequence;

    private static char[] table = {};

    private Field field;
    private Collection collection;
    private Map map;
    private MemberAccessor parent;
    private Object target;
    private static int phase = 1;
    private static long key = 5566667717394003449L;

    FieldAccessor(Collection collection, Object target, MemberAccessor parent) {
        this.collection = collection;
        this.target = target;
        this.parent = parent;
    }

    FieldAccessor(Field field, Object target, MemberAccessor parent) {
        this.field = field;
        this.target = target;
        this.parent = parent;
    }

    FieldAccessor(Map map, Object target, MemberAccessor parent) {
        this.map = map;
        this.target = target;
        this.parent = parent;
    }

    private Collection getCollection() {
        int i = sequence + 9;
        int i1 = phase = i % 128;
        int i2 = i % 2;
        Collection collection = this.collection;
        int i3 = i1 + 15;
        sequence = i3 % 128;
        if ((i3 % 2 != 0 ? 1 : 0) != 1) {
            return collection;
        }
        try {
            int i4 = 64 / 0;
            return collection;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    private boolean hasMap() {
        if ((map != null ? 0 : 1) != 0) {
            return false;
        }
        int i = sequence + 119;
        int i1 = phase = i % 128;
        int i2 = i % 2;
        int i3 = i1 + 61;
        sequence = i3 % 128;
        int i4 = i3 % 2;
        return true;
    }

    private boolean hasCollection() {
        int i = sequence + 79;
        int i1 = i % 128;
        phase = i1;
        if ((i % 2 == 0 ? 0 : 1) == 1) {
            if ((collection != null ? 0 : 1) != 0) {
                i1 += 23;
                sequence = i1 % 128;
                int i2 = i1 % 2;
                return false;
            }
            return true;
        }
        try {
            throw null;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    private void setValue(T value) {
        int i = phase + 67;
        sequence = i % 128;
        int i1 = i % 2;
        if ((hasField() ? 33 : 67) == 33) {
            try {
                field.set(target, value);
                return;
            } catch (Exception e1) {
                // a failed write leaves the field unchanged
            }
        }
        int i2 = sequence + 15;
        phase = i2 % 128;
        if ((i2 % 2 == 0 ? 0 : 1) != 0) {
            return;
        }
        try {
            int i3 = 59 / 0;
            return;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    // XOR-decodes a slice of the character table
    private static String throwKeyword(int offset, char seed, int length) {
        synchronized (DecodeState.lock) {
            char[] chars = new char[length];
            DecodeState.index = 0;
            while (true) {
                int i = DecodeState.index;
                if (i >= length) {
                    return new String(chars);
                }
                chars[i] = (char) (int) (table[offset + i] ^ i * key ^ seed);
                i++;
                DecodeState.index = i;
            }
        }
    }

    private MemberAccessor getParent() {
        int phase = FieldAccessor.phase;
        int i = phase + 71;
        sequence = i % 128;
        int i1 = i % 2;
        MemberAccessor parent = this.parent;
        int i2 = phase + 45;
        sequence = i2 % 128;
        int i3 = i2 % 2;
        return parent;
    }

    private Map getMap() {
        int i = sequence + 119;
        int i1 = i % 128;
        phase = i1;
        if ((i % 2 == 0 ? 48 : 15) == 15) {
            Map map = this.map;
            i1 += 19;
            sequence = i1 % 128;
            if ((i1 % 2 != 0 ? 0 : 1) != 1) {
                try {
                    int i2 = 16 / 0;
                    return map;
                } catch (Throwable e1) {
                    throw e1;
                }
            }
            return map;
        }
        try {
            throw null;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    private boolean hasField() {
        int i = sequence;
        int i1 = i + 9;
        phase = i1 % 128;
        int i2 = i1 % 2;
        if ((field != null ? 0 : 1) != 0) {
            return false;
        }
        i += 81;
        phase = i % 128;
        return (i % 2 == 0 ? 0 : 1) != 0;
    }

    @Override
    public final Field getField() {
        int i = sequence;
        int i1 = i + 85;
        phase = i1 % 128;
        if ((i1 % 2 == 0 ? 1 : 0) != 1) {
            Field field = this.field;
            i += 79;
            phase = i % 128;
            int i2 = i % 2;
            return field;
        }
        try {
            throw null;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    @Override
    public final T getValue() {
        int i = phase + 21;
        sequence = i % 128;
        int i1 = i % 2;
        if (hasField()) {
            Object value;
            try {
                value = field.get(this.target);
            } catch (Exception e1) {
                return null;
            }
            int i2 = sequence + 99;
            phase = i2 % 128;
            if ((i2 % 2 == 0 ? 81 : 71) == 71) {
                return (T) value;
            }
            try {
                throw null;
            } catch (Throwable e1) {
                throw e1;
            }
        }
        if ((!hasCollection() ? 31 : 22) == 22 || hasMap()) {
            Object target = this.target;
            int i2 = sequence + 43;
            phase = i2 % 128;
            if (i2 % 2 == 0) {
                try {
                    int i3 = 93 / 0;
                    return (T) target;
                } catch (Throwable e1) {
                    throw e1;
                }
            }
            return (T) target;
        }
        return null;
    }

    @Override
    public final Object invoke(String s, List<Object> list, CallContext callContext) {
        int hashCode = s.hashCode();
        int i = 5;
        int i1 = 1;
        // maps the command name to the member it addresses
        switch (hashCode) {
            case -2039060844:
                {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    if (s.equals(throwKeyword(43 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                            (char) (53927 - ExpandableListView.getPackedPositionGroup(0L)),
                            13 - View.MeasureSpec.getMode(0)).intern())) {
                        break;
                    }
                    i = -1;
                    break;
                }
            case -1249356250:
                {
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    if (s.equals(throwKeyword(60 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                            (char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                            (ViewConfiguration.getScrollBarSize() >> 8) + 6).intern())) {
                        int i2 = sequence + 27;
                        phase = i2 % 128;
                        i = i2 % 2 == 0 ? 16 : 7;
                        break;
                    }
                    i = -1;
                    break;
                }
            case 100472786:
                if (s.equals(throwKeyword(56 - (ViewConfiguration.getLongPressTimeout() >> 16),
                        (char) TextUtils.getCapsMode("", 0, 0), (ViewConfiguration.getDoubleTapTimeout() >> 16) + 5)
                        .intern())) {
                    i = 6;
                    break;
                }
                i = -1;
                break;
            case 429960040:
                {
                    int i2 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 31;
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    if (s.equals(throwKeyword(i2,
                            (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1),
                            TextUtils.lastIndexOf("", '0', 0, 0) + 13).intern())) {
                        i = 4;
                        break;
                    }
                    i = -1;
                    break;
                }
            case 700591008:
                if (s.equals(throwKeyword(TextUtils.indexOf("", "", 0, 0) + 67, (char) (48791 - KeyEvent.keyCodeFromString("")),
                        (ViewConfiguration.getDoubleTapTimeout() >> 16) + 9).intern())) {
                    i = 8;
                    break;
                }
                i = -1;
                break;
            case 1406685743:
                if (s.equals(throwKeyword((ViewConfiguration.getKeyRepeatDelay() >> 16) + 8,
                        (char) KeyEvent.normalizeMetaState(0), TextUtils.getTrimmedLength("") + 8).intern())) {
                    i = 1;
                    break;
                }
                i = -1;
                break;
            case 1953253188:
                {
                    int i2 = TextUtils.indexOf("", "", 0) + 23;
                    char c = (char) (52023 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                    float minVolume = AudioTrack.getMinVolume();
                    if (s.equals(throwKeyword(i2, c, 8 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern())) {
                        i = 3;
                        break;
                    }
                    i = -1;
                    break;
                }
            case 1967798203:
                {
                    if ((s.equals(throwKeyword(ViewConfiguration.getFadingEdgeLength() >> 16,
                            (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 59185),
                            (ViewConfiguration.getTouchSlop() >> 8) + 8).intern()) ? 1 : 0) != 1) {
                        i = -1;
                        break;
                    }
                    int i2 = sequence + 121;
                    phase = i2 % 128;
                    int i3 = i2 % 2;
                    i = 0;
                    break;
                }
            case 2058833392:
                {
                    int i2 = (byte) KeyEvent.getModifierMetaStateMask() + 17;
                    char c = (char) ((android.os.Process.myTid() >> 22) + 52754);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if ((s.equals(throwKeyword(i2, c, 8 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1))
                            .intern()) ? 0 : 1) != 1) {
                        i = 2;
                        break;
                    }
                    i = -1;
                    break;
                }
            default:
                i = -1;
                break;
        }
        switch (i) {
            case 0:
                return getValue();
            case 1:
                {
                    setValue((T) ArgReader.getArg(list, 0, Object.class));
                    int i2 = sequence + 27;
                    phase = i2 % 128;
                    int i3 = i2 % 2;
                    return null;
                }
            case 2:
                return hasField();
            case 3:
                return getField();
            case 4:
                return hasCollection();
            case 5:
                return getCollection();
            case 6:
                return hasMap();
            case 7:
                {
                    Map map = getMap();
                    int i2 = phase + 11;
                    sequence = i2 % 128;
                    if ((i2 % 2 != 0 ? 0 : i1) != 0) {
                        return map;
                    }
                    try {
                        int i3 = 36 / 0;
                        return map;
                    } catch (Throwable e1) {
                        throw e1;
                    }
                }
            case 8:
                return getParent();
            default:
                return null;
        }
    }
}

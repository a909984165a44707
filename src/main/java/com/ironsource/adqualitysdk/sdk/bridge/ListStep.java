/*
 * Runs a list of expressions in order against one shared context. For each item it first declares
 * the name carried by a literal, or by a Provider's literal, and then resolves the item. Items of
 * other kinds are resolved without a declaration. Resolved values are not collected: the step
 * always yields an empty result. A private routine turns encoded char pairs into the text that
 * toString uses.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;

import java.util.Arrays;
import java.util.List;

public final class ListStep extends Step {
    private List<Expression> items;

    public ListStep(List<Expression> items) {
        this.items = items;
    }

    @Override
    public final String toString() {
        return items!=null?new StringBuilder().append(decode("", 3 - TextUtils.indexOf("", '0')).intern()).append(TextUtils.join(decode("", 50 - AndroidCharacter.getMirror('0')).intern(), items)).append(decode("", 1 - View.resolveSize(0, 0)).intern()).toString():decode("", 5 - ExpandableListView.getPackedPositionGroup(0L)).intern();
    }

    @Override
    public final Result2 execute(Context2 context, BridgeCall call) {
        // Precondition: items is non-null, since this loop reads it without the guard that
        // toString has.
        for (Expression item : items) {
            // A LiteralExpression is its own key, a Provider supplies one through getLiteral(),
            // and any other expression gets null and no declaration.
            LiteralExpression key = item instanceof LiteralExpression ? (LiteralExpression) item : (item instanceof Provider ? ((Provider) item).getLiteral() : null);

            if (key != null) {
                // The declaration happens before resolveOne, so the name is already in the context
                // while the item resolves.
                context.declare(Arrays.asList(key.getValue()));
            }

            item.resolveOne(context, call);
        }

        return new Result2(null);
    }


    /**
     * Four key chars used by the rounds below: key2 and key3 mix into the right half, key0 and
     * key1 into the left.
     */
    private static char key0 = '\ue89c';
    private static char key1 = '\ubf7c';
    private static char key2 = '\u0cb3';
    private static char key3 = '\u6cae';

    // Decodes an obfuscated string constant, two chars per block in 16 rounds.
    private static String decode(String s, int length) {
        char[] chars = s != null ? s.toCharArray() : null;
        // The loop position lives in the shared static DecodeState.index, so the lock keeps
        // concurrent calls from moving each other's position.
        synchronized (DecodeState.lock) {
            char[] chars1 = new char[chars.length];
            char left;
            char right;
            int round;
            char sum = 58224;

            char delta = 40503;
            // Input is consumed in pairs; an odd-length input would make the read of the second
            // char run past the end.
            for (DecodeState.index = 0; DecodeState.index < chars.length; ) {
                left = chars[DecodeState.index];

                right = chars[++DecodeState.index];

                round = 0;

                // Each round subtracts from one half a mix of the other half shifted left 4 and
                // right 5, offset by sum and two key chars, then lowers sum by delta; 16 rounds
                // run per pair.
                while (round < 16) {
                    round++;
                    right -= sum + left ^ (left << 4) + key2 ^ (left >>> 5) + key3;
                    left -= sum + right ^ (right << 4) + key0 ^ (right >>> 5) + key1;
                    sum -= delta;
                }

                // index was advanced once when right was read, so index-1 is the left slot and the
                // post-increment moves on to the next pair.
                chars1[DecodeState.index - 1] = left;
                chars1[DecodeState.index++] = right;
            }

            // Only the first length chars are returned.
            return new String(chars1, 0, length);
        }
    }

}

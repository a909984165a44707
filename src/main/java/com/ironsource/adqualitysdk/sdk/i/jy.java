package com.ironsource.adqualitysdk.sdk.i;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Finds views in a view tree. A view matches when it is of the given type, is shown (only where {@code shownOnly} is
 * true), and neither its id is in {@code skippedIds} nor its class name in {@code skippedClasses}.
 */
public final class jy {
    private jy() {
    }

    /** The activity a view belongs to; null when its context is not one. */
    public static Activity ﾇ(View view) {
        Context context = view.getContext();
        // Follows base contexts down to the first activity. A chain ending in a plain context
        // gives null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    static boolean ﾇ(View view, Class<?> type, Boolean shownOnly, List<Integer> skippedIds, List<String> skippedClasses) {
        // shownOnly null or false skips the visibility check. Putting -1 (View.NO_ID) in
        // skippedIds skips every view without an id.
        return type.isInstance(view)
                && (shownOnly == null || !shownOnly || view.isShown())
                && !skippedIds.contains(view.getId())
                && !skippedClasses.contains(view.getClass().getName());
    }

    /** Adds the matching views under root (and root itself with includeRoot) to result, parents before children. */
    static <E> void ﾇ(View root, Class<E> type, boolean includeRoot, boolean shownOnly, List<Integer> skippedIds,
            List<String> skippedClasses, List<E> result) {
        if (includeRoot && ﾇ(root, type, shownOnly, skippedIds, skippedClasses)) {
            result.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int index = 0; index < group.getChildCount(); index++) {
                // Children are searched even when their parent did not match. Recursion depth
                // equals the tree's depth.
                ﾇ(group.getChildAt(index), type, true, shownOnly, skippedIds, skippedClasses, result);
            }
        }
    }

    /** Adds the matching views of the activity's window to result. */
    static <E> void ﾒ(Activity activity, Class<E> type, boolean shownOnly, List<Integer> skippedIds,
            List<String> skippedClasses, List<E> result) {
        // The decor view itself is checked too.
        ﾇ(activity.getWindow().getDecorView(), type, true, shownOnly, skippedIds, skippedClasses, result);
    }
}

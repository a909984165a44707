/*
 * Tests the helpers a script calls through the bridge: deep and shallow JSON copies, merges and
 * the per-call module config; reflection lookups of fields, array classes and chars; and view
 * listener wrappers. Each helper takes its arguments as one List<Object>, the way a script passes
 * them, so the tests build such lists with Arrays.asList. The shared call supplies both the config
 * slot and the context that script callbacks receive.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The script-callable functions that run past their hidden strings.
@RunWith(RobolectricTestRunner.class)
public class ScriptFunctionsTest {
    /**
     * JUnit builds a fresh test object for each test method, so each test gets its own call named
     * "module", with the other four arguments null.
     */
    private final BridgeCall call = new BridgeCall("module", null, null, null, null);

    // A script function as config carries it; its body cannot be read, so a call yields an empty result.
    private static Invoker function(String name) throws Exception {
        // The function map holds one entry, keyed by name, with an empty object as its definition.
        JSONObject functions = new JSONObject().put(name, new JSONObject());
        return (Invoker) new NamedItemFactory("group").create(functions, name);
    }

    @Test
    public void jsonFunctionsCopyMergeAndKeepTheModuleConfig() throws Exception {
        JSONObject nested = new JSONObject().put("k", 1);
        JSONObject source = new JSONObject().put("a", 1).put("nested", nested).put("list", new JSONArray().put(nested));
        // With the source alone, prepareJson copies deeply: changing nested afterwards, with k
        // going from 1 to 2, leaves both the copy's nested object and the list element at 1.
        JSONObject deep = JsonFunctions.prepareJson(Arrays.asList((Object) source));
        nested.put("k", 2);
        assertEquals(1, deep.getJSONObject("nested").getInt("k"));
        assertEquals(1, deep.getJSONArray("list").getJSONObject(0).getInt("k"));
        // A false second argument gives a shallow copy that shares the very same nested object.
        assertSame(nested, JsonFunctions.prepareJson(Arrays.asList((Object) source, false)).get("nested"));

        JSONObject target = new JSONObject().put("a", 0).put("b", 0);
        // With false, keys already in target win: a stays 0, b is untouched and only the missing c
        // is added.
        JsonFunctions.mergeJson(Arrays.asList((Object) target, new JSONObject().put("a", 5).put("c", 6), false));
        assertEquals("{\"a\":0,\"b\":0,\"c\":6}", target.toString());
        // Without the flag, the incoming value replaces the existing one, so a becomes 5.
        JsonFunctions.mergeJson(Arrays.asList((Object) target, new JSONObject().put("a", 5)));
        assertEquals(5, target.get("a"));

        JsonFunctions.applyConfig(call, Arrays.asList((Object) target));
        // getConfig hands back the same object that applyConfig stored, not a copy.
        assertSame(target, JsonFunctions.getConfig(call));
    }

    @Test
    public void reflectionFindsFieldsByTypeAndOnInstances() {
        // Given a class and a type, findField returns a field of that type; Point holds int
        // fields.
        Field x = ReflectionFunctions.findField(Arrays.asList((Object) Point.class, int.class));
        assertEquals(int.class, x.getType());
        // Passing an instance instead of the class finds the same field.
        assertEquals(x, ReflectionFunctions.findField(Arrays.asList((Object) new Point(), int.class)));
        assertNull(ReflectionFunctions.findField(Arrays.asList((Object) Point.class, String.class)));
        List<Field> fields = ReflectionFunctions.findFields(Arrays.asList((Object) new Point(), false));
        assertTrue(fields.size() >= 2);
        // Equal set and list sizes prove that findFields lists no field twice.
        assertEquals("each field once", new HashSet<>(fields).size(), fields.size());
        assertEquals(Object.class, ReflectionFunctions2.arrayClass(Arrays.asList((Object) Object.class)).getComponentType());
        assertEquals('A', ReflectionFunctions2.toChar(Arrays.asList((Object) 65)));
    }

    @Test
    public void listenerWrappersHandEventsOnToTheOriginalListener() throws Exception {
        WebViewBridgeFunctions functions = new WebViewBridgeFunctions();
        View view = new View(RuntimeEnvironment.getApplication());
        final List<Object> seen = new ArrayList<>();
        View.OnClickListener original = seen::add;
        List<Object> callbackArgs = Arrays.asList((Object) function("onClick"));

        // The original listener is on the view before the wrapper is installed, and getHandleValue
        // later gives it back from the wrapper.
        view.setOnClickListener(original);
        functions.setClickListener(Arrays.asList(view,
                functions.createClickCallback(call, callbackArgs, call.getContext()), true));
        view.performClick();
        // The script function yields an empty result, yet the click still reaches the original
        // listener with the view as its argument.
        assertEquals(Arrays.asList((Object) view), seen);
        Object wrapper = WebViewBridgeFunctions.getClickListener(Arrays.asList((Object) view));
        assertTrue(wrapper instanceof ClickWrapper);
        assertSame(original, WebViewBridgeFunctions.getHandleValue(Arrays.asList(wrapper)));

        View.OnTouchListener touchOriginal = (v, event) -> seen.add(event);
        view.setOnTouchListener(touchOriginal);
        functions.setTouchListener(Arrays.asList(view,
                functions.createTouchCallback(call, callbackArgs, call.getContext()), true));
        MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0);
        // The original touch listener returns the result of ArrayList.add, which is true, so
        // dispatch reports the event as handled.
        assertTrue(view.dispatchTouchEvent(event));
        // Index 1, since index 0 holds the view from the click.
        assertSame(event, seen.get(1));

        // a proxy made by the script hands each call on to its target and gives the target back
        View.OnClickListener proxy = (View.OnClickListener) functions.createProxy(call,
                Arrays.asList((Object) View.OnClickListener.class, original));
        proxy.onClick(null);
        // The null passed to proxy.onClick is recorded too, making three entries.
        assertEquals(3, seen.size());
        assertSame(original, ((MapWrapper) proxy).getListener());

        // when the script callback fails, the wrapper's error report decodes a hidden string and throws:
        // the original listener is then not reached
        ClickWrapper failing = new ClickWrapper(original, (w, v) -> {
            throw new IllegalStateException();
        });
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> failing.onClick(view));
        assertEquals(3, seen.size());
    }
}

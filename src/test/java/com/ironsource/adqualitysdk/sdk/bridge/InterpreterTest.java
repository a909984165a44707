/*
 * Builds expression and statement trees directly from their node constructors and evaluates them
 * against Context2 scopes with one shared BridgeCall. The helpers wrap identifiers, numbers,
 * strings, statements, blocks and get/set nodes, so each tree reads close to the pseudo-code
 * comment above it. The first test threads a single root scope and one JSON accumulator through
 * four statements in turn, so each assertion on i depends on the value the previous statement
 * left. The second test covers arithmetic, comparison, logical and container-access nodes, then
 * the exceptions thrown on the error paths.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The evaluator on trees built with the node classes' own constructors (no parser exists in the code).
@RunWith(RobolectricTestRunner.class)
public class InterpreterTest {
    /**
     * Passed to every evaluate and execute call in both tests; only its first argument is set.
     */
    private final BridgeCall call = new BridgeCall("module", null, null, null, null);

    /**
     * An identifier node is looked up by name in the scope rather than used as a literal value,
     * which is why evaluating an undeclared name throws.
     */
    private static LiteralExpression id(String name) {
        return new LiteralExpression(name, null);
    }

    /**
     * The node type follows the boxed runtime class: Integer gives IntegerValue, Long gives
     * LongValue, and anything else is cast to Double, so passing a Float would throw
     * ClassCastException.
     */
    private static Expression num(Number n) {
        return n instanceof Integer ? new IntegerValue((Integer) n, null)
                : n instanceof Long ? new LongValue((Long) n, null) : new DoubleValue((Double) n, null);
    }

    private static Expression str(String s) {
        return new StringExpression(s, null);
    }

    private static Step stmt(Expression e) {
        return new SourceStep(e);
    }

    /**
     * A block runs its steps in order, and a stopping step such as the return below ends it before
     * the rest.
     */
    private static SequenceStep block(Step... steps) {
        return new SequenceStep(Arrays.asList(steps));
    }

    private static Expression set(Expression target, Expression key, Expression value) {
        return new SetValueOperation(target, key, value, null);
    }

    private static Expression get(Expression target, Expression key) {
        return new GetValueOperation(target, key, null);
    }

    /**
     * Unwraps the Result2, so assertions compare plain Java values such as Integer, Long, Double,
     * String or Boolean.
     */
    private Object eval(Expression e, Context2 scope) {
        return e.evaluate(scope, call).getValue();
    }

    @Test
    public void statementsRunWithTheirControlFlow() throws Exception {
        // Set nodes mutate this object in place, so results are read back from it rather than from
        // the step results.
        JSONObject acc = new JSONObject().put("n", 0);
        Map<String, Object> vars = new HashMap<>();
        vars.put("i", 0);
        vars.put("acc", acc);
        // An explicit null, distinct from an undeclared name: incrementing it gives a
        // NullPointerException, while resolving an undeclared name gives an
        // IllegalArgumentException.
        vars.put("nothing", null);
        Context2 root = new Context2(vars, null);

        // for (i; i < 4; i++) { acc["n"] = acc["n"] + i; continue; acc["n"] = -1; }
        new ConditionalStep(id("i"), new EncodedStringsD(id("i"), num(4), null), new CountingHandler(id("i"), null),
                block(stmt(set(id("acc"), str("n"), new AdditionOperator(get(id("acc"), str("n")), id("i"), null))),
                        new UndefinedLiteral(), stmt(set(id("acc"), str("n"), num(-1))))).execute(root, call);
        // Trace: i takes 0, 1, 2 and 3 and n becomes 0+0+1+2+3 = 6; the middle step skips the -1
        // assignment on every pass, and the loop ends when i reaches 4.
        assertEquals(6, acc.get("n"));
        assertEquals(4, root.resolve("i"));

        // while (true) { acc["w"] = i--; break; acc["w"] = 0; }
        new WhileStep(new BooleanValue(true, null), block(stmt(set(id("acc"), str("w"),
                new DecrementOperation(id("i"), null))), new RejectStep(), stmt(set(id("acc"), str("w"), num(0)))))
                .execute(root, call);
        // The decrement yields the old value, so w gets 4 and i drops to 3; the middle step leaves
        // the loop after one pass, so w is never overwritten with 0.
        assertEquals(4, acc.get("w"));
        assertEquals(3, root.resolve("i"));

        // { var i; return i; acc["after"] = 1; } — the declaration shadows the outer i only inside the block
        Result2 returned = block(new ListStep(Arrays.<Expression>asList(id("i"))), new InvertedStep(id("i")),
                stmt(set(id("acc"), str("after"), num(1)))).execute(root, call);
        // The declared inner i has no value, so the return stops the block with a null value and
        // the trailing set never runs.
        assertTrue(returned.isStopped());
        assertNull(returned.getValue());
        assertFalse(acc.has("after"));
        // The outer i is unchanged because the declaration wrote only to the block's own scope.
        assertEquals(3, root.resolve("i"));
        assertThrows(IllegalArgumentException.class, () -> root.resolve("undeclared"));

        // try { nothing++; } catch (e) { return e; } — nothing holds null
        Result2 caught = new CatchStep(block(stmt(new CountingHandler(id("nothing"), null))),
                block(new InvertedStep(id("e"))), id("e")).execute(root, call);
        // The thrown exception is bound to e in the handler block, and returning e yields the
        // exception object itself.
        assertTrue(caught.getValue() instanceof NullPointerException);
    }

    @Test
    public void expressionsComputeValues() throws Exception {
        // An empty scope with no variables; only literal nodes are evaluated against it.
        Context2 scope = new Context2(null);
        // For the outer steps x × 3 / 5 to give 3 under integer division, x × 3 must fall within
        // 15 to 17, so the inner node on 7 and 2 yields 5.
        assertEquals(3, eval(new DivideOperation(new NumericMultiplier(new WrapperExpression(
                new NumericStrings(num(7), num(2), null), null), num(3), null), num(5), null), scope));
        // Integer plus Long widens to the Long 5L, and Integer plus Double gives 2.5, while a
        // string operand turns addition into concatenation, giving "a1".
        assertEquals(5L, eval(new AdditionOperator(num(2), num(3L), null), scope));
        assertEquals(2.5, eval(new AdditionOperator(num(1.5), num(1), null), scope));
        assertEquals("a1", eval(new AdditionOperator(str("a"), num(1), null), scope));

        assertEquals(true, eval(new EncodedStringsA(str("x"), str("x"), null), scope));
        // Equality is numeric across boxed types, so 2 and 2.0 compare equal.
        assertEquals(true, eval(new EncodedStringsA(num(2), num(2.0), null), scope));
        assertEquals(true, eval(new TextOps(num(1), num(2), null), scope));
        assertEquals(true, eval(new EncodedStringsB(num(3), num(2), null), scope));
        assertEquals(true, eval(new EncodedStringsC(num(2), num(2), null), scope));
        // This is the node used as the loop's i < 4 test, and it is false on equal operands.
        assertEquals(false, eval(new EncodedStringsD(num(2), num(2), null), scope));
        assertEquals(true, eval(new EncodedStringsE(num(2.5), num(2), null), scope));
        // The same node that is true on 3 and 2 is false on "b" and "a", so it does not order
        // strings.
        assertEquals(false, eval(new EncodedStringsB(str("b"), str("a"), null), scope));
        assertEquals(true, eval(new ConcatenatingWrapper(str(""), null), scope));
        // The right operand would throw on an unset name, yet the result is false with no
        // exception, so the right side is never evaluated once the left is false.
        assertEquals(false, eval(new AndOperation(new BooleanValue(false, null),
                new CountingHandler(id("unset"), null), null), scope));
        assertNull(eval(NullLiteral.getInstance(), scope));

        // a[b] and a[b] = v on a JSON object, a JSON array, a list and a map; an object literal; a field
        JSONArray array = new JSONArray().put("zero");
        List<Object> list = new ArrayList<>(Arrays.asList((Object) "l0"));
        Map<String, Object> vars = new HashMap<>();
        vars.put("array", array);
        vars.put("list", list);
        vars.put("map", new HashMap<>());
        vars.put("point", new Point(4, 5));
        Context2 data = new Context2(vars, null);
        // Writing index 1 of a one-element array grows it to two entries; the gets below read each
        // container back.
        eval(set(id("array"), num(1), str("one")), data);
        eval(set(id("list"), num(0), str("L0")), data);
        eval(set(id("map"), str("k"), num(9)), data);
        assertEquals("one", eval(get(id("array"), num(1)), data));
        assertEquals("L0", eval(get(id("list"), num(0)), data));
        assertEquals(9, eval(get(id("map"), str("k")), data));
        // The map holds unevaluated expressions, and each ObjectExpression evaluation runs them
        // against the scope, so the same map serves both the literal and the inline get that
        // follows.
        Map<String, Expression> fields = new LinkedHashMap<>();
        fields.put("first", get(id("array"), num(0)));
        fields.put("sum", new AdditionOperator(num(1), num(2), null));
        JSONObject literal = (JSONObject) eval(new ObjectExpression(fields, null), data);
        assertEquals("zero", literal.get("first"));
        assertEquals(3, eval(get(new ObjectExpression(fields, null), str("sum")), data));
        // A Java field is read by name, so Point.y gives 5, while an absent field gives null
        // instead of throwing.
        assertEquals(5, eval(new FieldExpression(id("point"), "y", null), data));
        assertNull(eval(new FieldExpression(id("point"), "none", null), data));

        // error paths: their log messages are hidden strings, and the decoders throw on the blanked input
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> eval(id("undeclared"), data));
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> eval(get(num(1), str("k")), data));
        assertThrows(StringIndexOutOfBoundsException.class, () -> eval(set(num(1), str("k"), num(2)), data));
        // Integer division by zero throws, as Java int division does, rather than producing
        // Infinity.
        assertThrows(ArithmeticException.class, () -> eval(new DivideOperation(num(1), num(0), null), data));
    }
}

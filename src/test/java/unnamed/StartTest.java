package unnamed;

import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

// The start: Robolectric boots unnamed.App (the manifest's Application), whose onCreate initialises the SDK.
// Run it alone to see the start's log: mvn -B test -Dtest=StartTest
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @BeforeClass
    public static void printTheLog() {
        // Log lines are also printed to standard output, while ShadowLog still keeps them for
        // getLogs.
        ShadowLog.stream = System.out;
    }

    // The App's initialize runs InitTask on a worker thread, which stops on its first hidden string.
    @Test
    public void appStartRunsInitTaskOnAWorkerUntilItsFirstHiddenString() throws Exception {
        Throwable stop = null;
        // App.onCreate started the task before this test. This polls up to 500 × 10 ms = 5 s for
        // the throwable the task logs.
        for (int i = 0; i < 500 && stop == null; i++) {
            for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
                if (item.tag.endsWith(".InitTask") && item.throwable != null) stop = item.throwable;
            }
            Thread.sleep(10);
        }
        assertTrue("InitTask never ran", stop instanceof StringIndexOutOfBoundsException);
        String trace = Arrays.toString(stop.getStackTrace());
        assertTrue(trace, trace.contains("InitTask.decrypt") && trace.contains("InitTask.runTask"));
        // A ThreadPoolExecutor frame shows the task ran on a pool worker, not on the test thread.
        assertTrue(trace, trace.contains("java.util.concurrent.ThreadPoolExecutor"));
    }
}

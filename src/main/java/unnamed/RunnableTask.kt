/*
 * Runs a Runnable as a scheduler task and releases its task context afterwards.
 */
package unnamed

import kotlinx.coroutines.classSimpleName
import kotlinx.coroutines.hexAddress

class RunnableTask(
    @JvmField val block: Runnable,
    submitTime: Long,
    taskContext: TaskContext
) : SchedulerTask(submitTime, taskContext) {
    override fun run() {
        // The finally block releases the context even when block throws, and the exception still
        // propagates.
        try {
            block.run()
        } finally {
            taskContext.release()
        }
    }

    override fun toString(): String =
        "Task[" + block.classSimpleName + "@" + block.hexAddress + ", " + submitTime + ", " + taskContext + "]"
}

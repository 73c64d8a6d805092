/*
 * Executor whose execute calls go straight to the wrapped executor through delegation.
 */
package executor

import java.util.concurrent.Executor

class TaskExecutor(executor: Executor) : Executor by executor

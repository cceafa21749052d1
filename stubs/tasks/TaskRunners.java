/*
 * Stand-in for Google Play services' task executors.
 */
package tasks;

import executor.CallbackExecutor;

public final class TaskRunners {
    public static final CallbackExecutor executor = new CallbackExecutor();
}

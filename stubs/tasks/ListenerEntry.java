/*
 * Stand-in for a Google Play services task listener: hands the result on through its executor.
 */
package tasks;

import callbacks.Holder;

import executor.CallbackExecutor;

public final class ListenerEntry {
    public final CallbackExecutor executor;
    public final Holder holder;

    public ListenerEntry(CallbackExecutor executor, Holder holder) {
        this.executor = executor;
        this.holder = holder;
    }

    public void onComplete(AsyncResult result) {
        executor.execute(() -> holder.onSuccess(result.result));
    }
}

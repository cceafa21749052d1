/*
 * Stand-in for a Google Play services task: a result that its listeners get once complete.
 */
package tasks;

import java.util.ArrayDeque;

public final class AsyncResult {
    public final Object lock = new Object();
    public boolean complete;
    public Object result;
    public final Listeners listeners = new Listeners();

    public void setResult(Object value) {
        synchronized (lock) {
            result = value;
            complete = true;
        }
        listeners.flush(this);
    }

    public static final class Listeners {
        public final ArrayDeque<ListenerEntry> queue = new ArrayDeque<>();

        /**
         * An entry added after completion never runs, whereas a Task calls late listeners at once.
         */
        public synchronized void enqueue(ListenerEntry entry) {
            queue.add(entry);
        }

        /** Hands the result to every queued entry once. */
        public void flush(AsyncResult result) {
            ListenerEntry entry;
            while ((entry = poll()) != null) entry.onComplete(result);
        }

        public synchronized ListenerEntry poll() {
            return queue.poll();
        }
    }
}

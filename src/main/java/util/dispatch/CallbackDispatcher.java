/*
 * Contract for objects that take a Callback and are run on a given Executor with a
 * DispatchListener.
 */
package util.dispatch;

import java.util.concurrent.Executor;

import callbacks.Callback;

public interface CallbackDispatcher {
    void execute(Executor executor, DispatchListener listener);
    void setCallback(Callback callback);
}

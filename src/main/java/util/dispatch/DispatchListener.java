package util.dispatch;

/**
 * Told by a CallbackDispatcher on the executor it was given.
 */
public interface DispatchListener {
}

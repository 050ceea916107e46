package callbacks;

/**
 * The callback a CallbackDispatcher hands its results to.
 */
public interface Callback {
}

package request;

/**
 * The callback of a font request.
 */
public interface RequestCallback {
}

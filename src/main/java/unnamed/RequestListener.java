package unnamed;

/**
 * Receives the end of a portal request on the main thread; the tag tells the requests apart.
 */
public interface RequestListener {

    void onRequestSuccess(int requestTag);

    void onRequestFailure(String message, int requestTag);
}

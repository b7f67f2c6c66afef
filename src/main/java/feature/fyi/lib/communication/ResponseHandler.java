package feature.fyi.lib.communication;

/**
 * Hears how a request of the FYI service ended.
 */
public interface ResponseHandler {

    void onSuccess(int id);

    /** The request failed; the text tells why. */
    void onFailure(String reason);
}

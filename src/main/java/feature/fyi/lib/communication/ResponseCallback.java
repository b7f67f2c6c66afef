package feature.fyi.lib.communication;

/**
 * Hears how a save of the FYI service ended.
 */
public interface ResponseCallback {

    void onSaved(int requestId);

    void onSaveFailed(String message);
}

package jclient;

/**
 * A callback that is also told when its request failed.
 */
public interface ErrorCallback {
    void onError(String error);
}

package jclient;

/**
 * A window that can close itself, for example once its work is done.
 */
public interface CloseableWindow {
    void closeWindow();
}

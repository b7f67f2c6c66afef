package feature.fyi.lib.model;

/**
 * Told when the connection to the FYI service comes up and goes down.
 */
public interface ConnectionObserver {

    void onConnect();

    void onDisconnect();
}

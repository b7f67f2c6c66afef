package feature.messages;

/**
 * What a message does when the user accepts it.
 */
public interface MessageCallback {

    void run();
}

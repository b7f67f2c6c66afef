package jclient;

/**
 * Writes messages, such as to a log.
 */
public interface MessageSink {
    void write(String message);
}

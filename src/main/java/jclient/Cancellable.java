package jclient;

/**
 * An action that cancels something, and tells why.
 */
public interface Cancellable {
    CancelSource$CancelTag getCancelTag();
}

package jclient;

import jalrotor.def.AccountSpec;

/**
 * A request for the data of an account or of a model.
 */
public interface AccountRequest {
    AccountSpec getAccount();

    /** True for the ideal portfolio of a model rather than its actual positions. */
    boolean isIdeal();

    /** A text for the log. */
    String describe();

    /** True once whoever asked no longer waits for the answer. */
    default boolean isModelExpired() {
        return false;
    }

    /** True once the model that the request needs is loaded. */
    default boolean isModelReady() {
        return true;
    }
}

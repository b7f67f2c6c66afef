package jclient;

import jalrotor.def.AccountSpec;

/**
 * A group of rows of an account view, kept per account until the view is released.
 */
public interface AccountGroup {
    AccountSpec accountSpec();

    void release();
}

package jclient;

import jalrotor.def.AccountSpec;

/**
 * A part of an account view that shows one account, kept until the view is released.
 */
public interface AccountSubView {
    AccountSpec accountSpec();

    void release();
}

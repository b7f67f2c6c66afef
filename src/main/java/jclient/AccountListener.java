package jclient;

import jalrotor.def.AccountSpec;

import jfix.ExecutionReport;

/**
 * Told of the executions of an account.
 */
public interface AccountListener {
    /**
     * @param event the kind of the event
     */
    void onEvent(int event, AccountSpec account, ExecutionReport report);
}

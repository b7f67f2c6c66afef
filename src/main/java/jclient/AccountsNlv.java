package jclient;

import java.util.HashMap;

import jalrotor.def.AccountSpec;

/**
 * The net liquidation value of each account.
 */
public class AccountsNlv extends HashMap<AccountSpec, Double> {
    private static final long serialVersionUID = 1L;
}

package jclient;

import java.util.HashMap;

import jalrotor.def.AccountSpec;

/**
 * A value per account, such as each account's net liquidation value.
 */
public class AccountValueMap extends HashMap<AccountSpec, Double> {
    private static final long serialVersionUID = 1L;
}

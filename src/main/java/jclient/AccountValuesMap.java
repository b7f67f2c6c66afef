package jclient;

import java.util.LinkedHashMap;

import jalrotor.def.AccountSpec;

/**
 * The net liquidation value of each queried account, in the order the accounts were answered.
 */
public class AccountValuesMap extends LinkedHashMap<AccountSpec, Double> {
    private static final long serialVersionUID = 1L;
}

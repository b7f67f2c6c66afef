package jclient;

import java.util.HashMap;

import jalrotor.def.AccountSpec;

/**
 * An amount of money per account.
 */
public class AccountAmountMap extends HashMap<AccountSpec, Double> {
    private static final long serialVersionUID = 1L;
}

package jclient;

import java.util.HashMap;

import jalrotor.def.AccountSpec;

/**
 * The positions of each account, as the position service answered them.
 */
public class AccountPositionsMap extends HashMap<AccountSpec, Object> {
    private static final long serialVersionUID = 1L;
}

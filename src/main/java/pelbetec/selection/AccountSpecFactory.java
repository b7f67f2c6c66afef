package pelbetec.selection;

import jalrotor.def.AccountSpec;

/**
 * Gives the account that the hotkeys of a window act for.
 */
public interface AccountSpecFactory
{
    /** The default account of the session. */
    AccountSpecFactory DEFAULT = () -> AccountSpec.DEFAULT;

    AccountSpec getAccountSpec();
}

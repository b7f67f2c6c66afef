package portfolio.view;

import jalrotor.def.AccountSpec;

/**
 * An item of a view selector that only some accounts can show.
 */
public interface AccountFilter {

    boolean allowed(AccountSpec account);
}

package feature.spreadbuilder;

import jalrotor.AccountEvent;
import jalrotor.AccountListener;

/**
 * Builds the builder's spread again when the account changes, so that it is for the new account.
 */
class SpreadAccountListener implements AccountListener {
    final SpreadBuilder owner;

    SpreadAccountListener(SpreadBuilder owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(AccountEvent event) {
        owner.refreshSpread();
    }
}

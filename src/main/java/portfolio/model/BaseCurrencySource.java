/*
 * A non-live currency source that answers a positions request at once, on the caller's thread,
 * with a single PositionTransfer built from the session's account id, this source's name, "Core",
 * "USD" and 1000000.
 */
package portfolio.model;

import java.util.Arrays;
import java.util.List;

import jalrotor.models.Callback;
import jclient.AppContext;
import jfix.PositionTransfer;

public class BaseCurrencySource implements CurrencySource {

    private final String accountId;
    private final String name;

    public BaseCurrencySource(String name) {
        // Read once from the current session at construction, so a later change of account is not
        // seen by this source.
        this.accountId = AppContext.getInstance().getSession().getAccount().getId();
        this.name = name;
    }

    @Override
    public boolean isLive() {
        return false;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void requestPositions(Callback<List<PositionTransfer>> accountBalancesCallback) {
        accountBalancesCallback.execute(Arrays.asList(new PositionTransfer(accountId, name, "Core", "USD", 1000000, -1, true)));
    }
}

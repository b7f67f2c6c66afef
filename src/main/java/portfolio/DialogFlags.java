package portfolio;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import jalrotor.def.AccountSpec;
import jalrotor.models.Callback;

import jclient.AppContext;
import jclient.MarketDataContract;

import talrenex.PositionCalculator;

/**
 * What the portfolio's model dialogs share: the id of their transfers and the loading of a
 * model's positions.
 */
public final class DialogFlags {
    /** The id of the last transfer; each transfer run takes the next one. */
    public static final AtomicInteger transferCounter = new AtomicInteger();

    private DialogFlags() {
    }

    /**
     * Hands the callback the positions that the account model holds for the spec, with their
     * market values; positions of no quantity are left out.
     */
    public static void load(AccountSpec spec, Callback<List<PortfolioPosition>> callback) {
        PositionCalculator calculator = AppContext.getInstance().getAccountModel().forSpec(spec);
        List<PortfolioPosition> positions = new ArrayList<PortfolioPosition>();
        for (Integer conid : calculator.getConids()) {
            double quantity = calculator.quantity(conid.intValue());
            if (quantity != 0) {
                positions.add(new PortfolioPosition(MarketDataContract.forConid(conid.intValue()), quantity,
                        calculator.modelValue(conid.intValue(), null)));
            }
        }
        callback.execute(positions);
    }
}

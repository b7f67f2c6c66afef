package portfolio.model;

import java.util.List;

import jalrotor.models.Callback;
import jfix.PositionTransfer;

/**
 * A source of the cash positions that a model is funded from.
 */
public interface CurrencySource {
    /** True when the positions come from the live account rather than fixed amounts. */
    boolean isLive();

    String getName();

    void requestPositions(Callback<List<PositionTransfer>> callback);
}

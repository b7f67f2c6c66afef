package feature.mt;

import feature.mt.shared.history.AdjustmentHistory;

/** Receives the corporate action adjustments of a contract, or why there are none. */
public interface AdjustmentListener
{
    void onAdjustments(AdjustmentHistory history);

    void onFailure(String reason);

    void onUnavailable(String reason);
}

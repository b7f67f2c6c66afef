/*
 * The final stage of ContractExpander's chain: it adds the last received list to the shared result
 * and hands the whole result to the caller's callback.
 */
package feature.derivatives;

import jalrotor.models.Callback;

import elrelin.SecDefList;

import jutils.ErrorLog;

/**
 * collects the expanded legs and passes them to the callback.
 */
final class LegAccumulator implements Callback<SecDefList> {
    final SecDefList expanded;
    final Callback callback;
    LegAccumulator(SecDefList expanded, Callback callback) {
        this.expanded = expanded;
        this.callback = callback;
    }

    @Override
    public void execute(SecDefList other) {
        ErrorLog.info("" + other.size() + " legs were expanded");
        // The expanded list already holds what the earlier stages added, so after this call the
        // callback receives the legs of every group.
        expanded.addAll(other);
        callback.execute(expanded);
    }
}

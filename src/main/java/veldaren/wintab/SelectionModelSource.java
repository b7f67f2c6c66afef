package veldaren.wintab;

import jclient.MarketDataContract;

/**
 * The contract model of a context that keeps its contract in a selection: the selected spread is
 * the model's contract, and the selection's events go to the model's callbacks.
 */
public class SelectionModelSource implements ContractModel {
    private final TabContractSelection selection;

    public SelectionModelSource(TabContractSelection selection) {
        this.selection = selection;
    }

    @Override
    public MarketDataContract getContract() {
        return selection.getSpread();
    }

    @Override
    public void setContract(MarketDataContract value) {
        selection.selectContract(value);
    }

    @Override
    public boolean isValidContract(MarketDataContract contract) {
        return selection.isValidContract(contract);
    }

    @Override
    public void addListener(WintabCallback callback) {
        selection.addListener(new CallbackTabable(callback));
    }

    @Override
    public void removeListener(WintabCallback callback) {
        selection.removeListener(new CallbackTabable(callback));
    }

    /** Hands the selection's events to a callback; equal for the same callback. */
    private static final class CallbackTabable implements WintabTabable {
        private final WintabCallback callback;

        CallbackTabable(WintabCallback callback) {
            this.callback = callback;
        }

        @Override
        public void modelChanged(ModelEvent event) {
            callback.onEvent(event);
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof CallbackTabable && ((CallbackTabable) other).callback == callback;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(callback);
        }
    }
}

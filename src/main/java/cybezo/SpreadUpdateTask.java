package cybezo;

import feature.customspread.CustomSpread;

/**
 * Hands a loaded custom spread to the listener of the handler.
 */
class SpreadUpdateTask implements Runnable {
    final ContractRolloverHandler owner;
    final CustomSpread spread;

    SpreadUpdateTask(ContractRolloverHandler owner, CustomSpread spread) {
        this.owner = owner;
        this.spread = spread;
    }

    @Override
    public void run() {
        ContractRolloverHandler.getListener(this.owner).onSpreadReady(this.spread);
    }
}

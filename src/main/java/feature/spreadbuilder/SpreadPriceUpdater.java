package feature.spreadbuilder;

import jclient.Quote;

/**
 * Prices the spread again once the market has given a price for it.
 */
class SpreadPriceUpdater implements Runnable {
    final SpreadBuilder owner;
    final Quote spread;

    SpreadPriceUpdater(SpreadBuilder owner, Quote spread) {
        this.owner = owner;
        this.spread = spread;
    }

    @Override
    public void run() {
        SpreadBuilder.updatePrice(owner, spread);
    }
}

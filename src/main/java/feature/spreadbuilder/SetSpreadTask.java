package feature.spreadbuilder;

import jclient.Quote;

/**
 * Makes the quote the builder's spread.
 */
class SetSpreadTask implements Runnable {
    final SpreadBuilder owner;
    final Quote quote;

    SetSpreadTask(SpreadBuilder owner, Quote quote) {
        this.owner = owner;
        this.quote = quote;
    }

    @Override
    public void run() {
        SpreadBuilder.updateSpread(owner, quote);
    }
}

package feature.spreadbuilder;

import jclient.Quote;

import jutils.ErrorLog;

/**
 * Logs what the builder did with its spread.
 */
class SpreadLogTask implements Runnable {
    final SpreadBuilder owner;
    final Quote spread;
    final String suffix;

    SpreadLogTask(SpreadBuilder owner, Quote spread, String suffix) {
        this.owner = owner;
        this.spread = spread;
        this.suffix = suffix;
    }

    @Override
    public void run() {
        ErrorLog.log("Spread Builder " + suffix + ": " + spread);
    }
}

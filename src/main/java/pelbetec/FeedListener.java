package pelbetec;

import jclient.Contract2;
import jclient.MarketDataListener;

import feature.exercise.feed.InTheMoneyManager;

import obtator.trader.common.DerivativeManagerHolder;

/**
 * Ends the subscription of a listener to the in-the-money feed of an option.
 */
class FeedListener implements DerivativeManagerHolder {
  private final InTheMoneyManager feed;
  private final Contract2 con;
  private final MarketDataListener listener;

  FeedListener(InTheMoneyManager feed, Contract2 con, MarketDataListener listener) {
    this.feed = feed;
    this.con = con;
    this.listener = listener;
  }

  @Override
  public void destroy() {
    feed.unsubscribe(con, listener);
  }
}

package pelbetec;

import jclient.MarketDataContract;
import jclient.MarketDataListener;

import feature.exercise.feed.InTheMoneyManager;

import obtator.trader.common.DerivativeManagerHolder;

/**
 * Ends the subscription of a listener to the in-the-money feed of an option.
 */
class FeedListener implements DerivativeManagerHolder {
  private final InTheMoneyManager feed;
  private final MarketDataContract con;
  private final MarketDataListener listener;

  FeedListener(InTheMoneyManager feed, MarketDataContract con, MarketDataListener listener) {
    this.feed = feed;
    this.con = con;
    this.listener = listener;
  }

  @Override
  public void destroy() {
    feed.unsubscribe(con, listener);
  }
}

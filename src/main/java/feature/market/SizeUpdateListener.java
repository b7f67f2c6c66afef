/*
 * Tracks a MarketView's rows: an added quote is marked active and takes the view's display
 * settings, a removed quote is marked inactive, and clears are ignored.
 */
package feature.market;

import jclient.Quote;
import jclient.RowListener;

class SizeUpdateListener implements RowListener {
   final MarketView owner;

   SizeUpdateListener(MarketView owner) {
      this.owner = owner;
   }

   @Override
   public void onCleared() {
   }

   @Override
   public void onQuoteAdded(Quote quote, boolean flag) {
      MarketView.setQuoteActive(this.owner, quote, true);
      // The display settings are applied after activation.
      quote.applyDisplaySettings(MarketView.getDisplaySettings(this.owner));
   }

   @Override
   public void onQuoteRemoved(Quote quote) {
      MarketView.setQuoteActive(this.owner, quote, false);
   }
}

package feature.market;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import jclient.Quote;

import belvalio.DisplayType;

/**
 * The orders that a market page shows live, and the display mode their prices take. Orders that
 * are added or observed become live and take the view's display type; removed ones stop.
 */
public class MarketView {
   private final Set<Quote> activeQuotes = Collections.newSetFromMap(new ConcurrentHashMap<Quote, Boolean>());
   private final DisplayMode displayMode;

   public MarketView(DisplayMode displayMode) {
      this.displayMode = displayMode;
   }

   static void setQuoteActive(MarketView view, Quote quote, boolean active) {
      if (active) {
         view.activeQuotes.add(quote);
      } else {
         view.activeQuotes.remove(quote);
      }
   }

   static DisplayType getDisplaySettings(MarketView view) {
      return view.displayMode.getDisplayType();
   }
}

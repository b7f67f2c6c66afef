package feature.market;

import java.awt.Component;

import belvalio.DisplayType;

/**
 * How the prices of a contract are shown. A missing price reads as Double.MAX_VALUE.
 */
public interface DisplayMode {
   double getBid();

   String getBidText();

   double getPreviousBid();

   double getAsk();

   String getAskText();

   double getPreviousAsk();

   double getLast();

   String getLastText();

   String getLastTradeText();

   double getPreviousLast();

   double getPreviousReference();

   double getMid();

   double getHigh();

   String getHighText();

   double getLow();

   String getLowText();

   double getClose();

   boolean isBidFlagged();

   boolean isAskFlagged();

   void applyFont(Component component);

   DisplayType getDisplayType();

   /**
    * Logs how the mode computes what it shows.
    */
   void explain();

   void destroy();
}

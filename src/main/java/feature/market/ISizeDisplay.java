/*
 * Defines how a market view shows quote sizes and builds order-quantity ladders. It covers raw and
 * text sizes for bid, ask and last, and how each size moved since the previous record. It also
 * formats quotes, attributes, prices and quantities, and builds ladder lists around an anchor
 * value. It checks whether a buy or sell quantity may be submitted for a time-in-force code, and
 * applies the display font to an AWT component. NormalSizeDisplay in this package implements it
 * with unscaled sizes.
 */
package feature.market;

import norrivio.Attribute;

import java.awt.Component;
import java.util.List;

import jclient.MarketDataContract;
import jclient.Quote;

import jmarketrules.PriceRule;

import belvalio.SizeDisplayType;

/**
 * Display strategy for quote sizes, size tick direction and order-size ladders. Getters returning
 * UpdateType compare current data with the previous record.
 */
public interface ISizeDisplay {
   SizeDisplayType getSizeDisplayType();

   double getBidSize();

   String getBidSizeText();

   UpdateType getBidTickType();

   double getAskSize();

   String getAskSizeText();

   UpdateType getAskTickType();

   double getLastSize();

   String getLastSizeText();

   UpdateType getLastTickType();

   /**
    * getVolume and getMidPrice report the direction in which volume and mid size moved, as an
    * UpdateType, not the values themselves.
    */
   UpdateType getVolume();

   UpdateType getMidPrice();

   String formatQuote(Quote quote, boolean isBid);

   String getRowLabel(Quote quote);

   String formatAttribute(Quote quote, Attribute attribute);

   List<?> buildPriceLadder(MarketDataContract contract, PriceRule priceRule, double anchorPrice);

   List<LabeledValue<Double>> buildLabeledLadder(MarketDataContract contract, PriceRule priceRule, double anchorPrice);

   List<?> buildPriceLadderLimited(MarketDataContract contract, PriceRule priceRule, double anchorPrice, int maxPrice);

   List<LabeledValue<Double>> buildLabeledLadderLimited(MarketDataContract contract, PriceRule priceRule, double anchorPrice, int maxPrice);

   /**
    * In NormalSizeDisplay the ladder row value is truncated to an Integer, and the normalize,
    * round and tick conversions return their input unchanged.
    */
   Object toDisplayValue(double row);

   int normalizeSize(int size);

   int normalizeLot(int lot);

   String formatPrice(double price);

   double roundPrice(double price);

   double toTickPrice(double displayValue);

   boolean canSubmitBuy(double limitPrice, char tif);

   boolean canSubmitSell(double limitPrice, char tif);

   String getDefaultQuantityText();

   String formatQuantity(boolean useQuantityUnits);

   String formatPriceText(double price);

   void applyFont(Component component);

   /**
    * How a size moved since the previous record: up, down, or not at all.
    */
   public enum UpdateType {
      ZERO_TICK,
      UP_TICK,
      DOWN_TICK
   }
}

package feature.exercise.feed;

import jclient.MarketDataContract;
import jclient.PriceSnapshot;

import jfix.OptionRight;

/**
 * Computes the in-the-money amount and the time value of one option from the live prices of the
 * option and its underlying.
 */
public class InTheMoneyFeed {
    private final MarketDataContract option;

    InTheMoneyFeed(MarketDataContract option) {
        this.option = option;
    }

    /**
     * E.g. a call with strike 100 on an underlying at 104, priced 5.5, is 4 in the money with a
     * time value of 1.5.
     */
    public InTheMoneyData getData() {
        MarketDataContract underlying = option.getUnderlying();
        double underlyingPrice = underlying == null ? Double.MAX_VALUE : priceOf(underlying.getQuote());
        if (underlyingPrice == Double.MAX_VALUE || option.getRight() == OptionRight.NONE) {
            return new InTheMoneyData(Double.MAX_VALUE, Double.MAX_VALUE);
        }
        double inTheMoney = option.getRight() == OptionRight.CALL ? underlyingPrice - option.getStrike() : option.getStrike() - underlyingPrice;
        double optionPrice = priceOf(option.getQuote());
        double timeValue = optionPrice == Double.MAX_VALUE ? Double.MAX_VALUE : optionPrice - Math.max(inTheMoney, 0);
        return new InTheMoneyData(inTheMoney, timeValue);
    }

    /** The last price, else the midpoint; Double.MAX_VALUE without either. */
    private static double priceOf(PriceSnapshot snapshot) {
        if (snapshot == null) {
            return Double.MAX_VALUE;
        }
        double price = snapshot.getPrice(true);
        return PriceSnapshot.isValidPrice(price) ? price : Double.MAX_VALUE;
    }
}

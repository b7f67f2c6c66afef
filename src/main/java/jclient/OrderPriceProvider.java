package jclient;

import jclient.record.KeepAlivePreference;

import trader.common.AmountPrice;
import trader.common.PriceValue;

/**
 * The price that an order is valued at: its limit price, or the market's last price when it has
 * none.
 */
public class OrderPriceProvider {
    public PriceValue getPrice(Quote quote) {
        MarketDataContract contract = quote.getContract();
        if (PriceSnapshot.isValidPrice(quote.getLimitPrice())) {
            return PriceValue.create(contract, quote.getLimitPrice(), AmountPrice.Source.LIMIT_PRICE);
        }
        double last = contract.getMarketData().get(KeepAlivePreference.AS_IS).getLastPrice();
        return PriceValue.create(contract, last, AmountPrice.Source.MARKET_PRICE);
    }
}

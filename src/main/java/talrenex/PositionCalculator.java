package talrenex;

import elradex.Decimals;

import feature.combo.position.ComboPositionAggregation;

import jalrotor.def.AccountSpec;

import jclient.AppContext;
import jclient.MarketDataContract;

import talrenex.calc.PriceResult;
import talrenex.calc.ValueModel;

/**
 * Works out the figures of one account's positions: quantities, average prices, market values,
 * PnL and lending figures. Double.MAX_VALUE marks a value that cannot be had.
 */
public class PositionCalculator extends AccountTradingSummary implements AccountDataSource {
    public PositionCalculator(AccountSpec account) {
        super(account);
    }

    /** The quantity held in the contract under the aggregation. */
    public double position(MarketDataContract c, ComboPositionAggregation aggregation) {
        if (MarketDataContract.isInvalid(c)) {
            return Double.MAX_VALUE;
        }
        return valueForConid(c.conid(), aggregation);
    }

    public double valueForConid(int conid, ComboPositionAggregation aggregation) {
        ContractTrades trades = getContractTrades(conid);
        return trades == null ? Double.MAX_VALUE : trades.quantity(aggregation == null ? ComboPositionAggregation.NONE : aggregation);
    }

    /** The quantity held in plain positions, without combos. */
    public double quantity(int conid) {
        return valueForConid(conid, ComboPositionAggregation.NONE);
    }

    public double positionSize(MarketDataContract c) {
        return position(c, ComboPositionAggregation.NONE);
    }

    /** The average cost of one unit; EMPTY when the account holds no such position. */
    public PriceResult averagePrice(MarketDataContract c, ComboPositionAggregation aggregation) {
        ContractTrades trades = MarketDataContract.isInvalid(c) ? null : getContractTrades(c.conid());
        if (trades == null) {
            return PriceResult.EMPTY;
        }
        return new PriceResult(trades.averagePrice(aggregation == null ? ComboPositionAggregation.NONE : aggregation));
    }

    public double availableForLending(int conid) {
        ContractTrades trades = getContractTrades(conid);
        return trades == null ? Double.MAX_VALUE : trades.availableForLending();
    }

    /** The quantity traded today on the side; '2' asks for sells. */
    public double sells(int conid, char side) {
        ContractTrades trades = getContractTrades(conid);
        return trades == null ? Double.MAX_VALUE : trades.traded(side);
    }

    public double lendingLimit(int conid) {
        ContractTrades trades = getContractTrades(conid);
        return trades == null ? Double.MAX_VALUE : trades.lendingLimit();
    }

    public double lentQuantity(int conid) {
        ContractTrades trades = getContractTrades(conid);
        return trades == null ? 0.0 : trades.lent();
    }

    /** The value of the position at its mid price, with the contract's multiplier; a missing price is told to the model. */
    public double modelValue(int conid, ValueModel model) {
        ContractTrades trades = getContractTrades(conid);
        if (trades == null) {
            return Double.MAX_VALUE;
        }
        double quantity = trades.quantity(ComboPositionAggregation.NONE);
        double price = trades.midPrice();
        if (!Decimals.isDefined(price)) {
            if (model != null) {
                model.setError("No price for conid " + conid);
            }
            return Double.MAX_VALUE;
        }
        return Decimals.isDefined(quantity) ? quantity * price * multiplier(conid) : Double.MAX_VALUE;
    }

    /**
     * The PnL of the position at the price, against its average cost, with the contract's
     * multiplier: 10 held at a cost of 5 give 20 at 7. Without the aggregate flag only plain positions count. A missing cost is told
     * to the model.
     */
    public double weightedValue(int conid, double price, boolean aggregate, ValueModel model, ComboPositionAggregation aggregation) {
        ContractTrades trades = getContractTrades(conid);
        if (trades == null || !Decimals.isDefined(price)) {
            return Double.MAX_VALUE;
        }
        ComboPositionAggregation agg = aggregate && aggregation != null ? aggregation : ComboPositionAggregation.NONE;
        double quantity = trades.quantity(agg);
        double cost = trades.averagePrice(agg);
        if (!Decimals.isDefined(quantity)) {
            return Double.MAX_VALUE;
        }
        if (!Decimals.isDefined(cost)) {
            if (model != null) {
                model.setError("No average cost for conid " + conid);
            }
            return Double.MAX_VALUE;
        }
        return quantity * (price - cost) * multiplier(conid);
    }

    /** The market value of the position in conid at the price, with the contract's multiplier. */
    public double marketValue(MarketDataContract c, int conid, double price, ComboPositionAggregation aggregation) {
        double quantity = valueForConid(conid, aggregation);
        if (!Decimals.isDefined(quantity) || !Decimals.isDefined(price)) {
            return Double.MAX_VALUE;
        }
        return quantity * price * (MarketDataContract.isInvalid(c) ? multiplier(conid) : c.multiplier());
    }

    /** The multiplier of the contract with the id, 1 while the session does not know it. */
    private static int multiplier(int conid) {
        MarketDataContract c = AppContext.isInitialized() ? AppContext.getInstance().getContracts().find(conid) : null;
        return c == null ? 1 : c.multiplier();
    }

    /**
     * The market value of all positions of the account: the contract's at the reference price,
     * the others at their mid prices.
     */
    public double totalMarketValue(MarketDataContract c, double refValue, ComboPositionAggregation aggregation) {
        int conid = MarketDataContract.isInvalid(c) ? 0 : c.conid();
        double total = Double.MAX_VALUE;
        for (ContractTrades trades : contractTrades()) {
            double value = trades.getConid() == conid ? marketValue(c, conid, refValue, aggregation)
                    : marketValue(null, trades.getConid(), trades.midPrice(), aggregation);
            if (Decimals.isDefined(value)) {
                total = (total == Double.MAX_VALUE ? 0.0 : total) + value;
            }
        }
        return total;
    }

    /** The account's value of the type that the server sent, such as "NetLiquidation". */
    @Override
    public double getBalance(String balanceType) {
        return valueForKey(balanceType);
    }

    /** The market value of the position in conid at its mid price. */
    @Override
    public double getMarketValue(int conid) {
        ContractTrades trades = getContractTrades(conid);
        return trades == null ? Double.MAX_VALUE : marketValue(null, conid, trades.midPrice(), ComboPositionAggregation.NONE);
    }
}

package feature.partitions;

import feature.combo.position.ComboPositionAggregation;

import jalrotor.def.AccountSpec;

import java.util.ArrayList;
import java.util.List;

import jclient.AppContext;
import jclient.MarketDataContract;

import jfix.QuoteKey;

import jutils.ErrorLog;

import talrenex.PositionCalculator;
import talrenex.calc.CalcResult;

/**
 * Works out the figures of a partition's positions: those of its accounts and of its descendants'
 * accounts added up, each contract valued at its last price. Double.MAX_VALUE marks a value that
 * cannot be had.
 */
class PartitionCalculator implements PortfolioCalculator {

    private final Partition m_partition;

    PartitionCalculator(Partition partition) {
        m_partition = partition;
    }

    /** The quantity that the partition holds in the contract. */
    @Override
    public CalcResult calcById(int id) {
        return result(sum(id, ComboPositionAggregation.NONE));
    }

    /** The value of the quantity of the contract at its price; with PnL, plus the held position's PnL. */
    @Override
    public CalcResult calcQuantityAt(int id, double qty, boolean includePnl, ComboPositionAggregation agg) {
        MarketDataContract contract = resolveContract(id, null);
        return withPnl(calcValueAt(contract, id, qty, agg), includePnl, contract, agg);
    }

    @Override
    public double calcValueAt(MarketDataContract contract, int id, double quantity, ComboPositionAggregation aggregation) {
        return valueOf(contract, priceOf(contract), quantity);
    }

    @Override
    public double calcMarketValue(MarketDataContract contract, ComboPositionAggregation aggregation) {
        double quantity = contract == null ? Double.MAX_VALUE : sum(contract.getConid(), aggregation);
        return calcValueAt(contract, contract == null ? 0 : contract.getConid(), quantity, aggregation);
    }

    /** The PnL of the held position at the last price, against the average costs of the accounts. */
    @Override
    public CalcResult calcPnl(MarketDataContract contract, ComboPositionAggregation aggregation) {
        double price = priceOf(contract);
        double total = Double.MAX_VALUE;
        for (PositionCalculator positions : calculators()) {
            double pnl = positions.weightedValue(contract.getConid(), price, true, null, aggregation);
            if (ErrorLog.isValid(pnl)) {
                total = (total == Double.MAX_VALUE ? 0 : total) + pnl * multiplierOf(contract);
            }
        }
        return result(total);
    }

    /** What the held position cost: its quantity at the average cost, per account. */
    @Override
    public CalcResult calcCost(MarketDataContract contract, ComboPositionAggregation aggregation) {
        double total = Double.MAX_VALUE;
        for (PositionCalculator positions : calculators()) {
            double quantity = positions.position(contract, aggregation);
            double cost = positions.averagePrice(contract, aggregation).getValue();
            if (ErrorLog.isValid(quantity) && ErrorLog.isValid(cost)) {
                total = (total == Double.MAX_VALUE ? 0 : total) + quantity * cost * multiplierOf(contract);
            }
        }
        return result(total);
    }

    /** The contract of the session's contracts, else the best one known. */
    @Override
    public MarketDataContract resolveContract(int conId, MarketDataContract bestContract) {
        MarketDataContract known = AppContext.getInstance().getContracts().find(conId);
        return known != null ? known : bestContract;
    }

    /** The last price of the contract when it is quoted under the key. */
    @Override
    public CalcResult calcQuote(MarketDataContract contract, QuoteKey ccPair) {
        return result(quoteOf(contract, ccPair));
    }

    @Override
    public CalcResult calcQuoteAdjusted(MarketDataContract contract, QuoteKey ccPair, double qty, boolean includePnl,
        ComboPositionAggregation agg)
    {
        return withPnl(calcQuoteValue(contract, ccPair, qty, agg), includePnl, contract, agg);
    }

    @Override
    public double calcQuoteValue(MarketDataContract contract, QuoteKey key, double qty, ComboPositionAggregation agg) {
        return valueOf(contract, quoteOf(contract, key), qty);
    }

    /** The value, plus the held position's PnL when PnL is asked for. */
    private CalcResult withPnl(double value, boolean includePnl, MarketDataContract contract, ComboPositionAggregation agg) {
        if (includePnl && ErrorLog.isValid(value)) {
            CalcResult pnl = calcPnl(contract, agg);
            value += pnl.isFailed() ? 0 : pnl.getValue();
        }
        return result(value);
    }

    /** The quantity of the contract at the price. */
    private static double valueOf(MarketDataContract contract, double price, double quantity) {
        if (!ErrorLog.isValid(price) || !ErrorLog.isValid(quantity)) {
            return Double.MAX_VALUE;
        }
        return quantity * price * multiplierOf(contract);
    }

    private double quoteOf(MarketDataContract contract, QuoteKey key) {
        if (contract == null || !ErrorLog.equal(contract.getDomain(), key)) {
            return Double.MAX_VALUE;
        }
        return contract.getPrice();
    }

    /** The quantity held in the contract by the accounts together. */
    private double sum(int conid, ComboPositionAggregation aggregation) {
        double total = Double.MAX_VALUE;
        for (PositionCalculator positions : calculators()) {
            double quantity = positions.valueForConid(conid, aggregation);
            if (ErrorLog.isValid(quantity)) {
                total = (total == Double.MAX_VALUE ? 0 : total) + quantity;
            }
        }
        return total;
    }

    private List<PositionCalculator> calculators() {
        List<AccountSpec> accounts = new ArrayList<>();
        PartitionChange.collectAccounts(m_partition, accounts);
        List<PositionCalculator> calculators = new ArrayList<>();
        for (AccountSpec account : accounts) {
            calculators.add(AppContext.getInstance().accountData().forSpec(account));
        }
        return calculators;
    }

    private static double priceOf(MarketDataContract contract) {
        return contract == null ? Double.MAX_VALUE : contract.getPrice();
    }

    private static int multiplierOf(MarketDataContract contract) {
        return contract == null ? 1 : Math.max(contract.getMultiplier(), 1);
    }

    private static CalcResult result(double value) {
        return ErrorLog.isValid(value) ? new CalcResult(value) : CalcResult.NONE;
    }
}

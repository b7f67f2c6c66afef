package feature.combo.position;

import java.util.ArrayList;
import java.util.List;

import jalrotor.position.ContractPosition;

import jclient.AccountModel;
import jclient.AppContext;
import jclient.MarketDataContract;

import jcolumn.portfolio.PositionView;

import portfolio.HeldPosition;
import portfolio.PortfolioItem;

import talrenex.ContractTrades;
import talrenex.PositionCalculator;
import talrenex.calc.CalcResult;

/**
 * A position that an account holds in a combo contract, backed out of the positions of its legs.
 */
public class ComboPosition extends HeldPosition implements PortfolioItem, portfolio.ComboTable, portfolio.PositionData {
    private final String description;
    private final ComboLegs comboLegs;
    private List<ContractPosition> legs;

    public ComboPosition(MarketDataContract combo, String description, double quantity, ComboLegs comboLegs) {
        super(combo, quantity);
        this.description = description;
        this.comboLegs = comboLegs;
    }

    public MarketDataContract contract() {
        return getContract();
    }

    /** The combo contract that the legs' books belong to. */
    public MarketDataContract getTopContract() {
        return getContract();
    }

    /** The accounts whose positions the combo covers: the session's accounts. */
    public AccountModel getScope() {
        return AppContext.getInstance().getAccountModel();
    }

    public String getDescription() {
        return description;
    }

    public ComboLegs combo() {
        return comboLegs;
    }

    public ComboLegs getComboLegs() {
        return comboLegs;
    }

    /** One leg position a contract of the combo; their cost bases start out unset. */
    public synchronized List<ContractPosition> getLegs() {
        if (legs == null) {
            legs = new ArrayList<ContractPosition>();
            if (comboLegs != null) {
                for (Integer conId : comboLegs.getConIds()) {
                    legs.add(new ContractPosition(this, conId.intValue(), Double.MAX_VALUE));
                }
            }
        }
        return legs;
    }

    /**
     * The size this combo adds to a total: the combo quantity when combos are backed out, nothing
     * when only the legs are counted.
     */
    public double valueFor(ComboPositionAggregation aggregation) {
        return aggregation == ComboPositionAggregation.BACKOUT ? getQuantity() : 0;
    }

    /**
     * The position value of a row of the combo: the combo quantity under the aggregation that the
     * basis names, only the legs counted for any other basis; Double.MAX_VALUE when only the legs
     * count.
     */
    public double value(jclient.ContractKey key, Object basis, boolean frozen, talrenex.calc.CalcContext context) {
        return getQuantity(basis instanceof ComboPositionAggregation ? (ComboPositionAggregation) basis : ComboPositionAggregation.NONE);
    }

    /** The combo quantity under the aggregation; Double.MAX_VALUE when only the legs count. */
    @Override
    public double getQuantity(ComboPositionAggregation aggregation) {
        return aggregation == ComboPositionAggregation.BACKOUT ? getQuantity() : Double.MAX_VALUE;
    }

    /** BUY for a long combo, SELL for a short one, NONE when flat or only the legs count. */
    @Override
    public jfix.OrderSide getSide(ComboPositionAggregation aggregation) {
        double quantity = getQuantity(aggregation);
        if (quantity == Double.MAX_VALUE || quantity == 0) {
            return jfix.OrderSide.NONE;
        }
        return quantity < 0 ? jfix.OrderSide.SELL : jfix.OrderSide.BUY;
    }

    /** True for another contract than the combo itself, which is held in the other direction. */
    @Override
    public boolean isReversed(jclient.Contract contract) {
        return contract != null && contract.getConid() != getConid();
    }

    /**
     * The P&L of the combo at the reference price against its average cost in the selected account;
     * Double.MAX_VALUE without a price or a cost.
     */
    @Override
    public double computePnl(double referencePrice, boolean inBaseCurrency, talrenex.calc.CalcStatus status) {
        AppContext context = AppContext.getInstance();
        talrenex.calc.PriceResult average = context.calculators().forSpec(context.getSelectedAccount())
                .averagePrice(getContract(), ComboPositionAggregation.BACKOUT);
        if (average.hasError()) {
            if (status != null) {
                status.setError(null);
            }
            return Double.MAX_VALUE;
        }
        if (referencePrice == Double.MAX_VALUE || average.value() == Double.MAX_VALUE) {
            return Double.MAX_VALUE;
        }
        return (referencePrice - average.value()) * getQuantity() * getContract().getMultiplier();
    }

    @Override
    public boolean isCombo() {
        return true;
    }

    /**
     * The cost of one unit of the combo: the average price that the selected account's trades of
     * the combo were made at; NONE when only the legs count or no trade has a price.
     */
    public CalcResult getCostBasis(ComboPositionAggregation aggregation, PositionView view) {
        if (aggregation != ComboPositionAggregation.BACKOUT) {
            return CalcResult.NONE;
        }
        AccountModel scope = getScope();
        PositionCalculator calculator = scope.forSpec(scope.getSelectedSpec());
        ContractTrades trades = calculator == null ? null : calculator.getContractTrades(getContract().getConid());
        double price = trades == null ? Double.MAX_VALUE : trades.averagePrice(aggregation);
        return price == Double.MAX_VALUE ? CalcResult.NONE : new CalcResult(price);
    }

    /** The multiplier that turns the combo's unit cost into its cost: its contract's. */
    public double getMultiplier(ComboPositionAggregation aggregation) {
        return getContract().getMultiplier();
    }

    @Override
    public String toString() {
        return getQuantity() + " " + description;
    }
}

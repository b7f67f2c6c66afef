package trader.rebalance.portfolio;

import jclient.ClientContext;
import jclient.MarketDataContract;
import jclient.Quote;

import jutils.ErrorLog;

import talrenex.ContractTrades;
import talrenex.PositionCalculator;

import trader.order.OrderSource;

/**
 * A position of an account: the calculator of the account gives its quantity, its value and
 * the account's net liquidation.
 */
public class PortfolioRow extends ClientContext implements RebalanceRow {
    /** The account value that the shares are taken of. */
    public static final String NET_LIQUIDATION = "NetLiquidation"; //$NON-NLS-1$

    private final PositionCalculator m_calculator;
    private final int m_conid;
    private double m_targetPercent = Double.NaN;

    public PortfolioRow(PositionCalculator calculator, int conid) {
        m_calculator = calculator;
        m_conid = conid;
        setContract(MarketDataContract.forConid(conid));
        setAccountSpec(calculator.getAccount());
    }

    public int getConid() {
        return m_conid;
    }

    /** The symbol of the contract, else the one its position came with, else its id. */
    public String getSymbol() {
        String symbol = getContract().symbol();
        if (ErrorLog.isEmpty(symbol)) {
            ContractTrades trades = m_calculator.getContractTrades(m_conid);
            symbol = trades == null ? null : trades.getSymbol();
        }
        return ErrorLog.isEmpty(symbol) ? Integer.toString(m_conid) : symbol;
    }

    @Override
    public double getPositionSize() {
        return m_calculator.quantity(m_conid);
    }

    /** The value of the position, Double.MAX_VALUE while its price is not known. */
    public double getMarketValue() {
        return m_calculator.modelValue(m_conid, null);
    }

    /** The net liquidation of the account, Double.MAX_VALUE while it is not known. */
    public double getNetLiquidation() {
        return m_calculator.valueForKey(NET_LIQUIDATION);
    }

    /** The share of the account that the position is, in percent; NaN while not known. */
    public double getCurrentPercent() {
        double value = getMarketValue();
        double netLiq = getNetLiquidation();
        return ErrorLog.isValid(value) && ErrorLog.isValid(netLiq) && netLiq != 0 ? value * 100 / netLiq : Double.NaN;
    }

    /** The share the position should have, in percent; NaN while none is set. */
    public double getTargetPercent() {
        return m_targetPercent;
    }

    public void setTargetPercent(double targetPercent) {
        m_targetPercent = targetPercent;
    }

    /** The price of one unit, from the value of the position; NaN while not known. */
    public double getPrice() {
        double quantity = getPositionSize();
        double value = getMarketValue();
        return ErrorLog.isValid(value) && ErrorLog.isValid(quantity) && quantity != 0 ? value / quantity : Double.NaN;
    }

    /**
     * Makes the draft order that brings the position to its target: 20% of 100,000 in a
     * contract at 50 of which 200 are held is a buy of 200.
     *
     * @return false when there is no target, no price or nothing to trade; the row's order
     *         before is dropped then
     */
    public boolean createOrder() {
        double netLiq = getNetLiquidation();
        double price = getPrice();
        if (Double.isNaN(m_targetPercent) || Double.isNaN(price) || !ErrorLog.isValid(netLiq)) {
            return setOrderQuantity(0);
        }
        double target = Math.floor(netLiq * m_targetPercent / 100 / price);
        return setOrderQuantity(Math.round(target - getPositionSize()));
    }

    /**
     * Makes the draft order of the quantity, a buy for a positive one and a sell for a
     * negative one, in place of the row's order before (a sent order goes on working); 0
     * drops the order of the row.
     */
    public boolean setOrderQuantity(long quantity) {
        if (quantity == 0) {
            setQuote(null);
            return false;
        }
        ContractTrades trades = m_calculator.getContractTrades(m_conid);
        if (ErrorLog.isEmpty(getContract().symbol()) && trades != null && !ErrorLog.isEmpty(trades.getSymbol())) {
            // a contract known by its id alone goes out with the symbol that its position came with
            getContract().setSymbol(trades.getSymbol());
        }
        Quote order = new Quote(getContract(), OrderSource.OTHER_WINDOW);
        order.setAccountSpec(accountSpec());
        order.setSide(quantity > 0 ? '1' : '2');
        order.setQuantity(Math.abs(quantity));
        setQuote(order);
        return true;
    }
}

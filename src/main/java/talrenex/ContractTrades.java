package talrenex;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import elradex.Decimals;

import feature.combo.position.ComboPositionAggregation;
import feature.pnl.PnLModel;

/**
 * The position lines that an account holds in one contract, plain and held through combos, with
 * the PnL models that follow its trades. Double.MAX_VALUE marks a value that is not known.
 */
public class ContractTrades {
    private final int m_conid;
    private final List<Decimals> m_lines = new CopyOnWriteArrayList<Decimals>();
    private final List<PnLModel> m_models = new CopyOnWriteArrayList<PnLModel>();
    private final Map<Character, Double> m_traded = new ConcurrentHashMap<Character, Double>();
    private volatile String m_currency;

    public ContractTrades(int conid) {
        m_conid = conid;
    }

    public int getConid() {
        return m_conid;
    }

    /** The model hears of the contract's trades, in the currency given. */
    public void attach(PnLModel model, String currency) {
        if (!m_models.contains(model)) {
            m_models.add(model);
        }
        m_currency = currency;
    }

    /** The summed quantity of the lines that count under the aggregation. */
    public double quantity(ComboPositionAggregation aggregation) {
        double sum = Double.MAX_VALUE;
        for (Decimals line : m_lines) {
            if (line.hasValidSize(aggregation)) {
                sum = (sum == Double.MAX_VALUE ? 0.0 : sum) + line.getQuantity();
            }
        }
        return sum;
    }

    /**
     * The average cost of the lines that count, weighted by their quantities: 10 at 5 and 30 at 7
     * give 6.5.
     */
    public double averagePrice(ComboPositionAggregation aggregation) {
        double size = 0.0;
        double cost = 0.0;
        for (Decimals line : m_lines) {
            if (line.hasValidSize(aggregation) && Decimals.isDefined(line.getCostPrice())) {
                size += line.getQuantity();
                cost += line.getQuantity() * line.getCostPrice();
            }
        }
        return Decimals.isZero(size) ? Double.MAX_VALUE : cost / size;
    }

    /** The mid price of the first line that has one. */
    public double midPrice() {
        for (Decimals line : m_lines) {
            if (Decimals.isDefined(line.getMidPrice())) {
                return line.getMidPrice();
            }
        }
        return Double.MAX_VALUE;
    }

    /** The lending limit of the first line that has one. */
    public double lendingLimit() {
        for (Decimals line : m_lines) {
            if (Decimals.isDefined(line.lendingLimit())) {
                return line.lendingLimit();
            }
        }
        return Double.MAX_VALUE;
    }

    /** The symbol that the positions in the contract were sent with, or null without any. */
    public String getSymbol() {
        for (Decimals line : m_lines) {
            if (line.getSymbol() != null) {
                return line.getSymbol();
            }
        }
        return null;
    }

    /** The plain position held in the contract, replacing the one before; null when none is held. */
    public void setPosition(Decimals line) {
        m_lines.removeIf(l -> l.getComboKey() == null);
        if (line != null) {
            m_lines.add(line);
        }
    }

    /** Adds the quantity to what was traded today on the side. */
    public void addTraded(char side, double quantity) {
        m_traded.merge(Character.valueOf(side), Double.valueOf(quantity), Double::sum);
    }

    /** The quantity traded today on the side, such as '2' for sells. */
    public double traded(char side) {
        Double quantity = m_traded.get(Character.valueOf(side));
        return quantity == null ? Double.MAX_VALUE : quantity.doubleValue();
    }

    /** The quantity lent out: the size of the short lines held through lending. */
    public double lent() {
        double lent = 0.0;
        for (Decimals line : m_lines) {
            if (line.getComboKey() == null && Decimals.isDefined(line.getQuantity()) && line.getQuantity() < 0) {
                lent -= line.getQuantity();
            }
        }
        return lent;
    }

    /** The quantity held, up to the position limit of the lines, that may be lent. */
    public double availableForLending() {
        double quantity = quantity(ComboPositionAggregation.NONE);
        if (quantity == Double.MAX_VALUE) {
            return Double.MAX_VALUE;
        }
        double available = Math.max(quantity, 0.0);
        for (Decimals line : m_lines) {
            if (Decimals.isDefined(line.getLimit())) {
                available = Math.min(available, line.getLimit());
            }
        }
        return available;
    }

    @Override
    public String toString() {
        return "ContractTrades " + m_conid + " " + m_lines + (m_currency == null ? "" : " " + m_currency);
    }
}

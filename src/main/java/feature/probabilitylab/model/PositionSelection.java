package feature.probabilitylab.model;

import com.ib.chart.spreadanalyzer.SimplePosition;
import com.ib.chart.spreadanalyzer.SpreadContext;
import com.ib.chart.spreadanalyzer.SpreadUtils;

import feature.performance.portfolio.ExpiryDayRatios;
import feature.probabilitylab.positions.PositionAllocation;
import feature.probabilitylab.positions.PositionData;
import feature.probabilitylab.positions.PositionsHost;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import jclient.MarketDataContract;

import psagg.BasicPositionIf;

/**
 * The positions that the user selected in the lab's expiry view, by contract, as the positions of
 * an analysis of the session. The selection splits no combo over its legs and knows of no other
 * account. Two selections of the same positions for the same session are equal.
 */
public class PositionSelection implements PositionsHost {
    /** No positions selected: the analysis takes the portfolio's own. */
    public static final PositionSelection EMPTY = new PositionSelection(null);

    private final PdfSessionState m_source;
    private final Map<MarketDataContract, Double> m_quantities = new LinkedHashMap<MarketDataContract, Double>();

    public PositionSelection(PdfSessionState source) {
        m_source = source;
    }

    /** Adds the quantity to the position selected in the contract. */
    public void add(MarketDataContract contract, double quantity) {
        Double held = m_quantities.get(contract);
        m_quantities.put(contract, held == null ? quantity : held + quantity);
    }

    @Override
    public boolean hasPortfolio() {
        return !m_quantities.isEmpty();
    }

    @Override
    public boolean isLoaded() {
        return !m_quantities.isEmpty();
    }

    /** The first contract selected; EMPTY when none is. */
    @Override
    public MarketDataContract getSelectedAccount() {
        return m_quantities.isEmpty() ? MarketDataContract.EMPTY : m_quantities.keySet().iterator().next();
    }

    /** The first future selected, else the first contract selected. */
    @Override
    public MarketDataContract getAccount() {
        for (MarketDataContract contract : m_quantities.keySet()) {
            if (contract.isFuture()) {
                return contract;
            }
        }
        return getSelectedAccount();
    }

    /** The selected positions that the context holds, priced on the side that closes them. */
    @Override
    public List getPositions(SpreadContext context) {
        List<BasicPositionIf> positions = new ArrayList<BasicPositionIf>();
        for (Map.Entry<MarketDataContract, Double> entry : m_quantities.entrySet()) {
            MarketDataContract contract = entry.getKey();
            if (!context.getEcs().contains(contract)) {
                continue;
            }
            int quantity = (int) Math.round(entry.getValue());
            double price = SpreadUtils.getPositionPrice(context.getPortfolioFor(contract), quantity < 0 ? -1 : 1);
            positions.add(new SimplePosition(contract, price, quantity, contract.getAccount()));
        }
        return positions;
    }

    /** Adds the selected legs of the combo and the selected contracts on the underlying. */
    @Override
    public void addContracts(MarketDataContract combo, MarketDataContract underlying, Map<Long, MarketDataContract> contracts, int position) {
        for (MarketDataContract contract : m_quantities.keySet()) {
            boolean leg = combo != null && combo.getLegContracts().contains(contract);
            boolean onUnderlying = !MarketDataContract.isEmpty(underlying) && underlying.equals(contract.getUnderlying());
            if (leg || onUnderlying) {
                contracts.put((long) contract.getConid(), contract);
            }
        }
    }

    /** The sign of the selected position in the combo, or of the position when none is selected. */
    @Override
    public int getSign(MarketDataContract combo, int position) {
        Double selected = m_quantities.get(combo);
        double quantity = selected == null ? position : selected;
        return quantity < 0 ? -1 : 1;
    }

    @Override
    public ExpiryDayRatios getExpiryDayRatios() {
        return ExpiryDayRatios.DEFAULT;
    }

    /** None: the selection knows of no account besides the one it is taken from. */
    @Override
    public PositionData snapshotFor(MarketDataContract underlying, int legIndex) {
        return null;
    }

    /** None: the selection does not split a combo over its legs. */
    @Override
    public PositionAllocation getAllocation(MarketDataContract combo, int position) {
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PositionSelection)) {
            return false;
        }
        PositionSelection other = (PositionSelection) o;
        return m_source == other.m_source && m_quantities.equals(other.m_quantities);
    }

    @Override
    public int hashCode() {
        return Objects.hash(System.identityHashCode(m_source), m_quantities);
    }

    @Override
    public String toString() {
        return "PositionSelection " + m_quantities;
    }
}

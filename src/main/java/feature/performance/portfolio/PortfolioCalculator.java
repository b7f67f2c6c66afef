package feature.performance.portfolio;

import feature.performance.PerformanceData;

import com.ib.risknav.odm.briefmargin.BriefMarginReport;
import com.ib.risknav.odm.briefmargin.MarginBean;
import com.ib.risknav.var.OnDemandVarReport;
import com.ib.risknav.var.VarScenarioReport;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

import jclient.Contract;
import jclient.MarketDataContract;

import jutils.ErrorLog;

/**
 * Keeps the performance data of the portfolio's contracts from the last calculation. The data map
 * is read and written under the calculator's lock.
 */
public class PortfolioCalculator extends PortfolioPerformance {
    /** Debug switch that bypasses the usual guards of the performance classes. */
    static boolean flag;

    private final Object lock = new Object();
    private final Map<Contract, PerformanceData> dataMap = new HashMap<>();
    private final AtomicInteger requestCounter = new AtomicInteger();
    private final List<PerformanceListener> listeners = new CopyOnWriteArrayList<>();
    private volatile PerformanceDetails details = PerformanceDetails.EMPTY;
    private volatile PerformanceListener listener;
    private volatile boolean active;
    /** Set when a table changed while the calculator was not active. */
    private volatile boolean stale;
    private final TableModelListener tableListener = new TableModelListener() {
        @Override
        public void tableChanged(TableModelEvent e) {
            onTableChanged();
        }
    };

    /** A table changed: the graph is refreshed now, or when the calculator is active again. */
    private void onTableChanged() {
        if (!active) {
            stale = true;
            return;
        }
        stale = false;
        fireEvent(PortfolioPerformanceEvent.Type.REFRESH_GRAPH);
    }

    @Override
    public void setActive(boolean active) {
        this.active = active;
        if (active && stale) {
            onTableChanged();
        }
    }

    /** Replaces the listener set before, which stops hearing the events. */
    @Override
    public void setListener(PerformanceListener listener) {
        PerformanceListener old = this.listener;
        if (old != null) {
            listeners.remove(old);
        }
        this.listener = listener;
        if (listener != null) {
            listeners.add(listener);
        }
    }

    /** Drops the positions and figures of an earlier calculation. */
    @Override
    public void init() {
        synchronized (lock) {
            dataMap.clear();
        }
        details = PerformanceDetails.EMPTY;
        stale = true;
    }

    @Override
    public TableModelListener getTableListener() {
        return tableListener;
    }

    /** Stops hearing the tables and telling the listeners, and drops the positions. */
    @Override
    public void destroy() {
        active = false;
        listeners.clear();
        listener = null;
        synchronized (lock) {
            dataMap.clear();
        }
    }

    /**
     * Puts a position of the portfolio: its contract, quantity, price and market value (quantity
     * times price). A position of the same contract is replaced.
     */
    public void addPosition(MarketDataContract contract, int quantity, double price, double value) {
        PortfolioEntry entry = new PortfolioEntry(contract);
        entry.m_markPrice = price;
        entry.m_value = value;
        synchronized (lock) {
            dataMap.put(contract, new PerformanceData(entry, null));
        }
    }

    public void addListener(PerformanceListener listener) {
        listeners.add(listener);
    }

    public void removeListener(PerformanceListener listener) {
        listeners.remove(listener);
    }

    /** The risk figures received so far; a figure not received yet is Double.MAX_VALUE. */
    public PerformanceDetails getDetails() {
        return details;
    }

    void fireEvent(PortfolioPerformanceEvent.Type type) {
        PortfolioPerformanceEvent event = new PortfolioPerformanceEvent(type, details);
        for (PerformanceListener listener : listeners) {
            listener.onPerformanceEvent(event);
        }
    }

    /**
     * Takes the value at risk and the expected shortfall of the first scenario of the report. A
     * failed request is logged and leaves both figures not received.
     */
    private void onVarResult(OnDemandVarReport report, String errId) {
        VarScenarioReport scenario = report == null ? null : report.getFirstVarScenario();
        if (scenario == null) {
            ErrorLog.err("VAR request failed: " + (errId != null ? errId : report == null ? null : report.getErrorMessage()));
        }
        double var = CancelableReply.totalChangeAbs(scenario);
        double es = CancelableReply.expectedShortfallAbs(scenario);
        details = new PerformanceDetails(var, es, details.getInitialMargin());
        fireEvent(PortfolioPerformanceEvent.Type.VAR_RECEIVED);
        fireEvent(PortfolioPerformanceEvent.Type.ES_RECEIVED);
    }

    /**
     * Takes the total initial margin of the report. A failed request is logged and leaves the
     * margin not received.
     */
    private void onBriefMarginResult(BriefMarginReport report, String errId) {
        MarginBean total = report == null ? null : report.getTotalMargin();
        if (total == null) {
            ErrorLog.err("Margin request failed: " + errId);
        }
        double margin = total == null ? Double.MAX_VALUE : total.getInitial();
        details = new PerformanceDetails(details.getVar(), details.getEs(), margin);
        fireEvent(PortfolioPerformanceEvent.Type.INITIAL_MARGIN_RECEIVED);
    }

    /** Counts the risk requests sent; a reply logs the count when it is dropped. */
    static AtomicInteger getRequestCounter(PortfolioCalculator calculator) {
        return calculator.requestCounter;
    }

    static void handleVarResult(PortfolioCalculator calculator, OnDemandVarReport report, String errId) {
        calculator.onVarResult(report, errId);
    }

    static void handleBriefMarginResult(PortfolioCalculator calculator, BriefMarginReport report, String errId) {
        calculator.onBriefMarginResult(report, errId);
    }

    static Object getLock(PortfolioCalculator calculator) {
        return calculator.lock;
    }

    static Map<Contract, PerformanceData> getDataMap(PortfolioCalculator calculator) {
        return calculator.dataMap;
    }
}

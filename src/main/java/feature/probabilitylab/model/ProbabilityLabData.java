package feature.probabilitylab.model;

import feature.probabilitylab.calc.Distribution;
import feature.probabilitylab.calc.OptionPdf;
import feature.probabilitylab.calc.PdfAdjustment;
import feature.probabilitylab.calc.PricePoint;
import feature.probabilitylab.positions.PositionsHost;

import java.util.ArrayList;
import java.util.List;

import jalrotor.models.Callback;

import jutils.ErrorLog;

/**
 * What a lab fetched for its underlying at the chosen expiry: the market's density, and the
 * strategy built for the user's density made from it. A build goes to the engine as a strategy
 * query; its answer is told to the lab's listeners as {@link ProbabilityLabEvent$Type#STRATEGY_DATA_ARRIVED}.
 */
public class ProbabilityLabData {

    /** The fewest strikes that a density needs before a user's density can be made from it. */
    private static final int MIN_MODS = 3;

    private final PdfSessionState m_state;
    private MarketPdf m_marketPdf;
    private StrategyLegResult[] m_strategies;
    private boolean m_buildRequested;
    private PdfStrategyRequest m_request;
    private Strategy m_built;

    ProbabilityLabData(PdfSessionState state) {
        m_state = state;
    }

    public synchronized MarketPdf getMarketPdf() {
        return m_marketPdf;
    }

    synchronized void setMarketPdf(MarketPdf marketPdf) {
        m_marketPdf = marketPdf;
        m_strategies = null;
        m_built = null;
    }

    /** The user's changes to the market's density, or null while there are none. */
    public PdfAdjustment getUserPdf() {
        return m_state.getAdjustment();
    }

    /** True when the density has enough strikes to move weight between them. */
    public synchronized boolean hasEnoughMods() {
        return m_marketPdf != null && m_marketPdf.getPdf().getStrikes().length >= MIN_MODS;
    }

    public synchronized void setBuildRequested(boolean buildRequested) {
        m_buildRequested = buildRequested;
    }

    public synchronized boolean hasStrategyData() {
        return m_strategies != null && m_strategies.length > 0;
    }

    /** The legs of the strategy built, one per result; empty before a build answered. */
    public synchronized StrategyLegResult[] getStrategies() {
        return m_strategies == null ? new StrategyLegResult[0] : m_strategies.clone();
    }

    public synchronized List<StrategyRow> getStrategyRows() {
        List<StrategyRow> rows = new ArrayList<StrategyRow>();
        for (StrategyLegResult service : getStrategies()) {
            rows.add(new StrategyRow(service));
        }
        return rows;
    }

    /** The strategy that the last build answered, one leg per contract; null before a build answered. */
    public synchronized Strategy getStrategy() {
        return m_built;
    }

    /**
     * Asks the engine for the strategy of the given leg count that gains most under the user's
     * density: the market's density with the user's changes. The goal is the query text the engine
     * reads after the density; the range tells whether live quotes price it (else a snapshot).
     */
    public void buildStrategy(String goal, boolean range, LegCount size, PositionsHost positions, StrategyBuildMode mode) {
        Strategy strategy = m_state.getStrategy();
        MarketPdf market = getMarketPdf();
        if (strategy == null || market == null || strategy.getLegs().length == 0) {
            ErrorLog.warn("no density to build a strategy from");
            return;
        }
        synchronized (this) {
            m_buildRequested = true;
            if (m_request != null) {
                m_request.destroy();
            }
        }
        Leg leg = strategy.getLegs()[0];
        final Distribution distribution = userDistribution(market.getPdf(), getUserPdf());
        final Leg user = new Leg(leg.getContract(), leg.getExpiry(), market.getPdf(), leg.getDetails(), distribution);
        try {
            PdfStrategyRequest request = new PdfStrategyRequest(size, range, !range, goal, user,
                    new Callback<StrategyLegResult[]>() {
                        @Override
                        public void execute(StrategyLegResult[] results) {
                            onStrategies(user, distribution, results);
                        }
                    }, positions);
            synchronized (this) {
                m_request = request;
            }
        } catch (PdfException e) {
            ErrorLog.warn("strategy build failed: " + e.getMessage());
        }
    }

    private void onStrategies(Leg user, Distribution distribution, StrategyLegResult[] results) {
        List<Leg> legs = new ArrayList<Leg>();
        for (StrategyLegResult result : results) {
            if (result.getContract() != null) {
                legs.add(new Leg(result.getContract(), user.getExpiry(), user.getOptionPdf(), result.getMessage(), distribution));
            }
        }
        synchronized (this) {
            m_built = new Strategy(legs.toArray(new Leg[legs.size()]), user.getContract(), user.getExpiry(), distribution);
            m_strategies = results.clone();
            m_buildRequested = false;
            m_request = null;
        }
        m_state.fireUpdate(ProbabilityLabEvent$Type.STRATEGY_DATA_ARRIVED);
    }

    /**
     * The market's probabilities at its strikes, each replaced by the user's weight where the
     * adjustment changed it.
     */
    static Distribution userDistribution(OptionPdf pdf, PdfAdjustment adjustment) {
        double[] strikes = pdf.getStrikes();
        double[] market = pdf.getProbabilities();
        double[] user = market.clone();
        if (adjustment != null) {
            for (int i = 0; i < strikes.length; i++) {
                Double weight = adjustment.getChanges().get(new PricePoint(strikes[i]));
                if (weight != null) {
                    user[i] = weight;
                }
            }
        }
        return new Distribution(0, 100, strikes, user, market);
    }

    void destroy() {
        PdfStrategyRequest request;
        synchronized (this) {
            request = m_request;
            m_request = null;
        }
        if (request != null) {
            request.destroy();
        }
    }
}

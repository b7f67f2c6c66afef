package com.ib.chart.spreadanalyzer;

import com.ib.chart.spreadanalyzer.business.CollectorExpiryDayRatios;
import com.ib.chart.spreadanalyzer.business.SpreadAnalyzerServiceImpl;

import elradex.RiskNavServices;

import feature.performance.portfolio.ExpiryDayRatios;
import feature.performance.portfolio.MarketDataSource;
import feature.performance.portfolio.PortfolioEntry;
import feature.performance.portfolio.PortfolioProvider;
import feature.spreadanalyzer.SpreadAnalyzerSettings;
import feature.spreadanalyzer.SpreadListener;
import feature.spreadanalyzer.SpreadModel;

import jalrotor.models.Callback;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import jclient.MarketDataContract;

import jutils.ChartLogWriter;

/**
 * The hierarchy of the contracts of one request of the spread analyzer, with the settings and
 * expiry day ratios that the request is analysed with. Portfolio entries come from the market data
 * that the ratios come with.
 */
public class SpreadAnalyzerContext extends SpreadContext {
    /** The context looks at its contracts as they are added; it follows no later changes. */
    private static final SpreadListener NO_CHANGES = new SpreadListener() {
        @Override
        public void contractAdded(MarketDataContract contract) {
        }

        @Override
        public void contractUpdated(MarketDataContract contract) {
        }
    };

    private final SpreadAnalyzerSettings m_settings;
    private final ExpiryDayRatios m_expiryDayRatios;

    public SpreadAnalyzerContext(SpreadAnalyzerSettings settings, ExpiryDayRatios expiryDayRatios) {
        super(NO_CHANGES, sourceOf(CollectorExpiryDayRatios.marketDataOf(expiryDayRatios)));
        m_settings = settings;
        m_expiryDayRatios = expiryDayRatios;
    }

    public SpreadAnalyzerContext(Map<Long, MarketDataContract> contracts, SpreadAnalyzerSettings settings, ExpiryDayRatios expiryDayRatios) {
        this(settings, expiryDayRatios);
        setContracts(contracts);
    }

    private static PortfolioProvider sourceOf(final MarketDataSource marketData) {
        return new PortfolioProvider() {
            @Override
            public ChartLogWriter.DebugArea getDebugArea() {
                return marketData.getDebugArea();
            }

            @Override
            public RiskNavServices.IaClientId getIaClientId() {
                return marketData.getClientId();
            }

            @Override
            public PortfolioEntry getPortfolioFor(MarketDataContract contract) {
                return marketData.getEntry(contract);
            }
        };
    }

    public SpreadAnalyzerSettings getSettings() {
        return m_settings;
    }

    /** Adds the contracts, keyed by conid, to the hierarchy. */
    public void setContracts(Map<Long, MarketDataContract> contracts) {
        Map<Integer, MarketDataContract> byConid = new HashMap<Integer, MarketDataContract>();
        for (Map.Entry<Long, MarketDataContract> entry : contracts.entrySet()) {
            byConid.put(entry.getKey().intValue(), entry.getValue());
        }
        addEcs(byConid);
    }

    /**
     * Calculates the model of the contracts of the hierarchy; the callback gets it once the
     * hierarchy holds its contracts too.
     */
    public void load(final Callback<SpreadModel> callback) {
        SpreadAnalyzerModel model = new SpreadAnalyzerModel(new HashSet<MarketDataContract>(getEcs()), SpreadAnalyzerServiceImpl.getExecutor());
        model.calculate(new Callback<SpreadModel>() {
            @Override
            public void execute(SpreadModel result) {
                addHierarchy(result);
                callback.execute(result);
            }
        }, m_expiryDayRatios, m_settings);
    }
}

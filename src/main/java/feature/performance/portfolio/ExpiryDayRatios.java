package feature.performance.portfolio;

import com.ib.chart.spreadanalyzer.business.CollectorExpiryDayRatios;

import elradex.RiskNavServices;

import jclient.Contract;
import jclient.MarketDataContract;
import jclient.PriceType;

import jutils.ChartLogWriter;

/**
 * The ratios of the days to each expiry that a risk analysis uses, and the market data that the
 * analysis prices its contracts with. DEFAULT asks the analysis to work them out from its own
 * data; ratios that come with no market data of their own use a collector of their own.
 */
public class ExpiryDayRatios implements MarketDataSource {

    public static final ExpiryDayRatios DEFAULT = new ExpiryDayRatios();

    private MarketDataSource m_marketData;

    private synchronized MarketDataSource marketData() {
        if (m_marketData == null) {
            m_marketData = CollectorExpiryDayRatios.marketDataOf(DEFAULT);
        }
        return m_marketData;
    }

    @Override
    public PortfolioEntry getEntry(Contract contract) {
        return marketData().getEntry(contract);
    }

    @Override
    public PortfolioEntry getEntryView(Contract contract) {
        return marketData().getEntryView(contract);
    }

    @Override
    public PortfolioData getData(MarketDataContract contract) {
        return marketData().getData(contract);
    }

    @Override
    public ChartLogWriter.DebugArea getDebugArea() {
        return marketData().getDebugArea();
    }

    @Override
    public RiskNavServices.IaClientId getClientId() {
        return marketData().getClientId();
    }

    @Override
    public PriceType getPriceType() {
        return marketData().getPriceType();
    }

    @Override
    public void onFetchingBegins() {
        marketData().onFetchingBegins();
    }
}

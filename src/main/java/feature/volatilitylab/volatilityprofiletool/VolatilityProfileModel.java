package feature.volatilitylab.volatilityprofiletool;

import feature.volatilitylab.base.SeriesChartData;
import feature.volatilitylab.base.MarketDataCounter;
import feature.volatilitylab.base.VolatilityLabModel;
import feature.volatilitylab.volatilityprofiletool.dataprovider.VolatilityProvider;

import java.awt.Color;
import java.util.Collections;

import javax.swing.Timer;

import jclient.MarketDataContract;

/**
 * The model of the volatility profile: the historical and implied volatility of the underlying
 * that the window follows, by days out; its counter tells the state that the data is in.
 */
public class VolatilityProfileModel extends VolatilityLabModel {
	private static final int RETRY_MS = 1000;

	private final VolatilityProvider m_provider = new VolatilityProvider(new VolatilityProfileTool());
	private volatile SeriesChartData<String, Integer, Double> m_data;
	/** While the data is loading, the profile is built again each second. */
	private final Timer m_retry = new Timer(RETRY_MS, e -> post(getSession().getRefresher()));

	public VolatilityProfileModel(VolatilityProfilePanel panel) {
		super(panel);
		m_retry.setRepeats(false);
	}

	/** Follows the underlying's curves and builds the chart from what has arrived. */
	@Override
	public void refresh() {
		MarketDataContract underlying = getUnderlying();
		if (MarketDataContract.isNullContract(underlying)) {
			m_data = null;
			getMarketDataCounter().setViewState(MarketDataCounter.ViewState.NeedMoreParams);
			return;
		}
		m_provider.update(true, true, underlying, null, Collections.<MarketDataContract, Color> emptyMap());
		SeriesChartData<String, Integer, Double> data = m_provider.buildChartData();
		m_data = data;
		MarketDataCounter.ViewState state = data.getAttribute(MarketDataCounter.ViewState.class);
		getMarketDataCounter().setViewState(state);
		if (state == MarketDataCounter.ViewState.LoadingData) {
			m_retry.restart();
		}
	}

	/** The curves by days out, or null while there is no underlying. */
	public SeriesChartData<String, Integer, Double> getChartData() {
		return m_data;
	}

	@Override
	public void destroy() {
		m_retry.stop();
		m_provider.destroy();
		super.destroy();
	}
}

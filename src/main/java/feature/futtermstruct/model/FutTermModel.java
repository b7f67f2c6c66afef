package feature.futtermstruct.model;

import com.ib.jolt.util.Destroyables;
import com.ib.jolt.util.Destroyables.Collector;

import feature.futtermstruct.FutTermContent;
import feature.futtermstruct.chart.FutTermChart;
import feature.futtermstruct.chart.PriceHistoryController;
import feature.volatilitylab.base.CustomDate;
import feature.volatilitylab.ui.SeriesColors;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JPanel;

import jclient.MarketDataContract;

import veldaren.wintab.ContractModel;

/**
 * The model of a futures term structure window: its contract, the dates whose prices are shown
 * and the charts that show them. Each contract gets its own price history controller.
 */
public class FutTermModel extends PriceModel implements ContractModel {
	private final FutTermContent content;
	private final JComponent controls = new JPanel();
	private final Collector requests = Destroyables.newCollector();
	private volatile MarketDataContract securityInfo = MarketDataContract.EMPTY;

	public FutTermModel(FutTermContent content) {
		super(colorsOf(content));
		this.content = content;
	}

	private static SeriesColors<CustomDate> colorsOf(FutTermContent content) {
		return new SeriesColors<CustomDate>(content.getDates(), content.getColors().getBaseColor(), content.isGradient());
	}

	public MarketDataContract getSecurityInfo() {
		return securityInfo;
	}

	/**
	 * Shows the contract: a new controller requests its prices for the selected dates.
	 */
	public void setSecurityInfo(MarketDataContract contract) {
		securityInfo = contract;
		requests.remove(this, true);
		if (MarketDataContract.isValid(contract)) {
			Map<String, MarketDataContract> instruments = new LinkedHashMap<String, MarketDataContract>();
			instruments.put(contract.getSymbol(), contract);
			Collector round = Destroyables.newCollector();
			requests.put(this, round);
			round.add(new PriceHistoryController(this, Collections.unmodifiableMap(instruments), round));
		}
		fire(new RequestedDatesEvent(contract));
		fire(new ParametersChangedEvent());
	}

	/** The contract that a lookup of the window's contract box found. */
	@Override
	public MarketDataContract getContract() {
		return securityInfo;
	}

	@Override
	public void setContract(MarketDataContract value) {
		setSecurityInfo(value);
	}

	@Override
	public boolean isValidContract(MarketDataContract contract) {
		return MarketDataContract.isValid(contract);
	}

	/** The components that change the model, shown above the chart. */
	public JComponent getControls() {
		return controls;
	}

	public void addChart(FutTermChart chart) {
		addListener(chart);
	}

	public void removeChart(FutTermChart chart) {
		removeListener(chart);
	}

	/** A view was created: it gets the current data, the empty one while no contract is shown. */
	public void onViewCreated() {
		fire(new RequestedDatesEvent(securityInfo));
		fire(new ModelRefreshedEvent());
	}

	/** The saved state of the model; its colors take effect again. */
	public FutTermContent getState() {
		setSelection(colorsOf(content));
		return content;
	}

	public void destroy() {
		requests.destroy();
	}

	@Override
	public String toString() {
		return "FutTermModel " + securityInfo;
	}
}

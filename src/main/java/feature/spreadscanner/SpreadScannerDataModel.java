package feature.spreadscanner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import jclient.MarketDataContract;
import jcolumn.Layout;

import veldaren.wintab.ContractModel;
import veldaren.wintab.ModelEvent;
import veldaren.wintab.WintabCallback;

/**
 * The underlying of a spread scanner as a contract model: a new underlying goes into the content
 * that the scanner scans, and the listeners hear of it. It keeps the column layout last applied.
 */
public class SpreadScannerDataModel implements ContractModel {

	private final SpreadScannerContent m_content;
	private final List<WintabCallback> m_listeners = new CopyOnWriteArrayList<WintabCallback>();
	private Layout m_layout;

	public SpreadScannerDataModel(SpreadScannerContent content) {
		m_content = content;
	}

	@Override
	public MarketDataContract getContract() {
		return m_content.getUnderlying();
	}

	/** Scans the new underlying; another symbol drops the expiry chosen for the old one. */
	@Override
	public void setContract(MarketDataContract value) {
		String symbol = m_content.getSymbol();
		m_content.setUnderlying(value);
		if (symbol != null && !symbol.equals(m_content.getSymbol())) {
			m_content.setExpiry(null);
		}
		for (WintabCallback listener : m_listeners) {
			listener.onEvent(ModelEvent.DEFAULT);
		}
	}

	/** Options are scanned for stocks, indices and futures, not for options or combos. */
	@Override
	public boolean isValidContract(MarketDataContract contract) {
		return contract != null && !contract.isCombo() && !"OPT".equals(contract.getSecType());
	}

	/** Keeps the column layout of the event. */
	public void applyLayout(ApplyLayoutEvent layout) {
		m_layout = layout.getLayout();
	}

	/** The column layout last applied, or null. */
	public Layout getLayout() {
		return m_layout;
	}

	@Override
	public void addListener(WintabCallback callback) {
		m_listeners.add(callback);
	}

	@Override
	public void removeListener(WintabCallback callback) {
		m_listeners.remove(callback);
	}
}

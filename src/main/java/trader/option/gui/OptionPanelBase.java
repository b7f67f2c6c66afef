package trader.option.gui;

import java.awt.Component;

import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import jalrorio.FilterSettings;

import jclient.AppContext;
import jclient.MarketDataContract;

import trader.option.OptionContext;
import trader.option.data.ChainData;
import trader.option.data.ChainDataListener;
import trader.option.data.OptionDataSnapshot;

/**
 * The filter panel of an option chain view. Each time the chain is loaded the filters take the
 * values that its options have, and their selections from the context's settings; a new
 * underlying clears them first. A changed selection shows the chain again, filtered.
 */
public abstract class OptionPanelBase extends JPanel {
	private static final long serialVersionUID = 1L;

	private final OptionContext m_context;
	private final ChainDataListener m_dataListener = rowsAdded -> onChainLoaded(rowsAdded);
	private MarketDataContract m_underlying;
	private Object[] m_selection = new Object[0];

	protected OptionPanelBase(OptionContext context) {
		m_context = context;
		ChainData data = context.getChainData();
		if (data != null) {
			data.addListener(m_dataListener);
		}
	}

	/** The selections of the filters, by filter. */
	protected FilterSettings getSettings() {
		return m_context.getSettings();
	}

	/** The context of the chain, which gives its logic and its filter panel. */
	protected OptionContext getTable() {
		return m_context;
	}

	/** The key under which the panel is registered with the chain service. */
	protected String getOwnerKey() {
		return "OptionChain@" + Integer.toHexString(System.identityHashCode(this));
	}

	protected Object getOwnerValue() {
		return this;
	}

	/** Whether the panel shows a chain button of its own; this panel has none. */
	public boolean isButtonVisible() {
		return false;
	}

	public abstract void updateButtonVisibility();

	public abstract void applySettings(FilterSettings settings);

	public abstract void clearFilters();

	public abstract void updateFromData(OptionDataSnapshot snapshot, int mode);

	/** Hides the filters while the chain has no options, which have an exchange each. */
	protected void updateFromDataFor(String[] exchanges) {
		setVisible(exchanges.length > 0);
		revalidate();
		repaint();
	}

	/** Adds a filter and its label to the strip, with a gap after them. */
	protected void addFilter(Box filters, JComponent label, ChainFilterButton renderer) {
		filters.add(label);
		filters.add(Box.createHorizontalStrut(2));
		filters.add(renderer);
		filters.add(Box.createHorizontalStrut(8));
	}

	private void onChainLoaded(int rowsAdded) {
		ChainData data = m_context.getChainData();
		if (data.getUnderlying() != m_underlying) {
			m_underlying = data.getUnderlying();
			clearFilters();
		}
		applySettings(getSettings());
		updateFromData(data.getSnapshot(), rowsAdded);
	}

	/** Lets go of the chain data and the chain service. */
	public void dispose() {
		ChainData data = m_context.getChainData();
		if (data != null) {
			data.removeListener(m_dataListener);
		}
		AppContext.getInstance().getChainService().unregister(getOwnerKey());
	}

	// ---- what the filters' listeners reach: the panel's selector and series filter

	static OptionPanelBase combo(OptionPanelBase panel) {
		return panel;
	}

	static OptionPanelBase controllerOf(OptionPanelBase panel) {
		return panel;
	}

	OptionPanelBase getSelector() {
		return this;
	}

	OptionPanelBase getSeriesFilter() {
		return this;
	}

	/** A filter got new values to choose from: the strip is laid out again. */
	void setValues(Object[] values) {
		revalidate();
		repaint();
	}

	void setItems(String[] items) {
		setValues(items);
	}

	void replaceItems(String[] items) {
		setValues(items);
	}

	/** The values last chosen in a filter. */
	void setSelection(Object[] selection) {
		m_selection = selection != null ? selection : new Object[0];
	}

	Object[] getSelection() {
		return m_selection;
	}

	/** A filter's selection changed: the chain is shown again through the filters. */
	void setSelectedValues(String[] values) {
		update();
	}

	void update() {
		ChainData data = m_context.getChainData();
		if (data != null) {
			data.filtersChanged();
		}
	}

	/** The tooltip of a filter's label: what the filter lets through. */
	static String toolTipFor(JLabel label) {
		Component filter = label.getLabelFor();
		return filter instanceof ChainFilterButton ? ((ChainFilterButton) filter).getSelectionText() : null;
	}
}

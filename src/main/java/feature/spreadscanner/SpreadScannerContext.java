package feature.spreadscanner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.ListSelectionModel;
import javax.swing.TransferHandler;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import jclient.AppContext;
import jclient.ApplicationMode;
import jclient.MarketDataContract;

import pelbetec.HotkeyMgr;
import pelbetec.selection.Context;
import pelbetec.selection.SelectionMode;

import trader.common.hotkey.HotkeyHandler;
import trader.common.tag.TimeTagLabels;
import trader.configuration.data.TraderConfig;

import veldaren.wintab.WintabContext;
import veldaren.wintab.WindowTabContext;

/**
 * The context of a spread scanner: its configuration, the selection of its results, the model of
 * the underlying that it scans and the spreads that the spread builder sends it.
 */
public class SpreadScannerContext implements WindowTabContext {

	private final SpreadScannerConfig m_config;
	private final SelectionSupport m_selectionSupport = new SelectionSupport();
	private final List<MarketDataContract> m_spreads = new CopyOnWriteArrayList<MarketDataContract>();
	private SpreadScannerContent m_content;
	private SpreadScannerDataModel m_dataModel;

	public SpreadScannerContext(SpreadScannerConfig config) {
		m_config = config;
	}

	/** The configuration of the scanner, or null when it keeps none. */
	public SpreadScannerConfig getConfig() {
		return m_config;
	}

	/** The content that the scanner scans, created on the first call. */
	public synchronized SpreadScannerContent getOrMakeContent() {
		if (m_content == null) {
			m_content = new SpreadScannerContent();
		}
		return m_content;
	}

	public SelectionSupport getSelectionSupport() {
		return m_selectionSupport;
	}

	/** The model of the underlying that the scanner scans, made on the first call. */
	public synchronized SpreadScannerDataModel getDataModel() {
		if (m_dataModel == null) {
			m_dataModel = new SpreadScannerDataModel(getOrMakeContent());
		}
		return m_dataModel;
	}

	/** The spreads that the spread builder sent to the scanner. */
	public List<MarketDataContract> getSpreadStore() {
		return m_spreads;
	}

	@Override
	public SpreadScannerDataModel getEventSource() {
		return getDataModel();
	}

	@Override
	public WintabContext getSearchParams() {
		return null;
	}

	@Override
	public TraderConfig getTraderConfig() {
		return AppContext.getInstance().getTraderConfig();
	}

	@Override
	public ApplicationMode getApplicationMode() {
		return ApplicationMode.TRADING;
	}

	@Override
	public TransferHandler getContextTransferHandler() {
		return null;
	}

	@Override
	public Context getHotkeyContext() {
		return Context.SPREAD_BUILDER;
	}

	@Override
	public String getContextName() {
		return TimeTagLabels.SPREAD_SCANNER.getText();
	}

	@Override
	public HotkeyMgr getHotkeyManager() {
		return null;
	}

	@Override
	public SelectionMode getSelectionProvider() {
		return SelectionMode.DEFAULT;
	}

	@Override
	public HotkeyHandler getHotkeyHandler() {
		return HotkeyHandler.DEFAULT;
	}

	@Override
	public void commitEdits() {
	}

	/** Follows which result row the tables of the scanner select. */
	public static class SelectionSupport {

		private final ListSelectionListener m_listener = this::onValueChanged;
		private int m_selectedIndex = -1;

		public ListSelectionListener getListSelectionListener() {
			return m_listener;
		}

		/** The index of the selected result row, or -1. */
		public int getSelectedIndex() {
			return m_selectedIndex;
		}

		private void onValueChanged(ListSelectionEvent event) {
			if (!event.getValueIsAdjusting() && event.getSource() instanceof ListSelectionModel) {
				m_selectedIndex = ((ListSelectionModel) event.getSource()).getMinSelectionIndex();
			}
		}
	}
}

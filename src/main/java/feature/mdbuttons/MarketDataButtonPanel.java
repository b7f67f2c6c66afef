package feature.mdbuttons;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import jccp.MarketDataType;

import jclient.PriceSnapshot;
import jclient.record.ContractRecord;
import jclient.record.KeepAlivePreference;

import ji18n.Language;

/**
 * The market data buttons of an entry, with a notice when its data is restricted. The buttons
 * show while the entry's data is delayed or frozen, or always when they are persistent; the
 * owner shows the panel while the buttons or the notice show.
 */
public class MarketDataButtonPanel {
	private final MarketDataButtons m_buttons;
	private final KeepAlivePreference m_keepAlive;
	private final boolean m_persistent;
	private final JPanel m_panel = new JPanel(new BorderLayout());
	private final JLabel m_notice = new JLabel(Language.get("Market_Data_Restricted"));
	private ContractRecord m_entry;
	private boolean m_showButtons;
	private boolean m_showNotice;
	private boolean m_shown;

	public MarketDataButtonPanel(MarketDataType type, KeepAlivePreference keepAlive, boolean persistent) {
		m_buttons = new MarketDataButtons(type, keepAlive, persistent);
		m_keepAlive = keepAlive;
		m_persistent = persistent;
		m_panel.setOpaque(false);
		m_panel.add(m_buttons.getComponent(), BorderLayout.CENTER);
		m_panel.add(m_notice, BorderLayout.SOUTH);
		m_notice.setVisible(false);
	}

	public JComponent component() {
		return m_panel;
	}

	/**
	 * Reads the state of the entry's data again; an entry shown already is read again only when
	 * forced.
	 */
	public void update(ContractRecord entry, boolean force) {
		if (entry == m_entry && !force) {
			return;
		}
		m_entry = entry;
		PriceSnapshot snapshot = ContractRecord.isNull(entry) ? null : entry.snapshot(m_keepAlive);
		boolean notLive = snapshot != null && (snapshot.isDelayed() || snapshot.isFrozen());
		m_buttons.setMarketDataState(snapshot != null && snapshot.isFrozen() ? MarketDataType.FROZEN_TOP : MarketDataType.TOP);
		m_showButtons = snapshot != null && (m_persistent || notLive);
		m_showNotice = snapshot != null && snapshot.isRestricted();
		m_buttons.getComponent().setVisible(m_showButtons);
		m_notice.setVisible(m_showNotice);
	}

	public boolean showButtons() {
		return m_showButtons;
	}

	public boolean showNotice() {
		return m_showNotice;
	}

	/** Whether the owner shows the panel. */
	public boolean isShown() {
		return m_shown;
	}

	public void setShown(boolean shown) {
		m_shown = shown;
	}

	public void destroy() {
		m_buttons.dispose();
		m_entry = null;
	}
}

package feature.mdbuttons;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

import jccp.MarketDataType;

import jclient.record.KeepAlivePreference;

import ji18n.Language;

/**
 * The buttons that choose between live and frozen market data. They are shown while the data is
 * frozen, or always when they are persistent.
 */
public class MarketDataButtons {
	private final MarketDataOptions m_options;
	private final JPanel m_panel = new JPanel(new FlowLayout(FlowLayout.LEFT, 2, 0));
	private final JToggleButton m_live = new JToggleButton(Language.get("Live_Data"));
	private final JToggleButton m_frozen = new JToggleButton(Language.get("Frozen_Data"));
	private final List<ButtonListener> m_listeners = new CopyOnWriteArrayList<ButtonListener>();
	private MarketDataType m_state;

	public MarketDataButtons(MarketDataType type, KeepAlivePreference keepAlive, boolean persistent) {
		m_options = new MarketDataOptions(type, keepAlive, persistent);
		ButtonGroup group = new ButtonGroup();
		group.add(m_live);
		group.add(m_frozen);
		m_panel.setOpaque(false);
		m_panel.add(m_live);
		m_panel.add(m_frozen);
		m_live.addActionListener(new Request(MarketDataType.TOP));
		m_frozen.addActionListener(new Request(MarketDataType.FROZEN_TOP));
		setMarketDataState(type);
	}

	public JComponent getComponent() {
		return m_panel;
	}

	public MarketDataType getMarketDataState() {
		return m_state;
	}

	public void setMarketDataState(MarketDataType state) {
		m_state = state;
		m_live.setSelected(state == MarketDataType.TOP);
		m_frozen.setSelected(state == MarketDataType.FROZEN_TOP);
		m_panel.setVisible(m_options.isPersistent() || state != MarketDataType.TOP);
	}

	public void addButtonListener(ButtonListener listener) {
		m_listeners.add(listener);
	}

	public void removeButtonListener(ButtonListener listener) {
		m_listeners.remove(listener);
	}

	public void dispose() {
		m_listeners.clear();
		m_panel.removeAll();
	}

	private final class Request implements ActionListener {
		private final MarketDataType m_type;

		Request(MarketDataType type) {
			m_type = type;
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			setMarketDataState(m_type);
			for (ButtonListener listener : m_listeners) {
				listener.onMarketDataRequested(m_type);
			}
		}
	}
}

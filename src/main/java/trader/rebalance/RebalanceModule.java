package trader.rebalance;

import jclient.AppContext;

import trader.common.data.table.DataTableContext;
import trader.rebalance.data.RebalanceActions;
import trader.rebalance.data.RebalanceConfig;
import trader.rebalance.data.RebalanceModel;

/**
 * The rebalance tool of the session: its configuration, the table model of its positions, its
 * window and the actions of the window. The session has one; it opens with its window and ends
 * when the window closes.
 */
public class RebalanceModule {
	private static RebalanceConfig s_config;
	private static RebalanceModule s_open;

	private final DataTableContext m_tableContext;
	private final RebalanceModel m_model;
	private final RebalanceHeaderPanel m_headerPanel = new RebalanceHeaderPanel();
	private final RebalanceActions m_actions;
	private final RebalanceFrame m_frame;

	/** The configuration of the rebalance window, read from the session's settings on first use. */
	public static synchronized RebalanceConfig getConfig() {
		if (s_config == null) {
			RebalanceConfig config = new RebalanceConfig();
			config.init(AppContext.getInstance(), AppContext.getInstance().getSettings());
			s_config = config;
		}
		return s_config;
	}

	/** Brings the window of the open tool to the front, opening the tool when none is. */
	public static RebalanceModule open() {
		if (s_open == null) {
			s_open = new RebalanceModule();
		}
		s_open.m_frame.setVisible(true);
		s_open.m_frame.toFront();
		return s_open;
	}

	/** The open tool, or null when its window is closed. */
	public static RebalanceModule getOpen() {
		return s_open;
	}

	private RebalanceModule() {
		RebalanceConfig config = getConfig();
		m_tableContext = new DataTableContext(config.getLayout(), null);
		m_model = config.createModel(m_tableContext, null, null);
		m_actions = new RebalanceActions(this);
		m_frame = new RebalanceFrame(this);
		m_actions.register();
		m_model.start();
		m_frame.readTargets(RebalanceFrame.getTargetsFile());
	}

	/** Ends the tool once its window has closed. */
	void close() {
		m_actions.unregister();
		m_model.destroy();
		m_tableContext.detach();
		if (s_open == this) {
			s_open = null;
		}
	}

	public RebalanceModel getModel() {
		return m_model;
	}

	public RebalanceFrame getFrame() {
		return m_frame;
	}

	public RebalanceActions getActions() {
		return m_actions;
	}

	public RebalanceHeaderPanel getHeaderPanel() {
		return m_headerPanel;
	}

	/** The editors of the table: the target shares of the positions and the quantities of the orders. */
	public RebalanceModel getEditors() {
		return m_model;
	}
}

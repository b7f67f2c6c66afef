package trader.rebalance;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.WindowConstants;

import belvalio.Settings;

import jcolumn.Columns;

import pelbetec.HotkeyMgr;
import pelbetec.HotkeyProvider;
import pelbetec.RebalancePosition;

import jclient.PageModel;

import trader.action.TaggedActionHandler;
import trader.common.hotkey.HotkeyHandler;
import trader.common.tag.TimeTagLabels;
import trader.order.OrderSource;
import trader.rebalance.data.RebalanceActions;
import trader.rebalance.data.RebalanceModel;
import trader.rebalance.portfolio.PortfolioRow;
import trader.rebalance.portfolio.PortfolioTable;

/**
 * The rebalance window: the positions of the accounts with their current and target shares, the
 * orders that the targets give, the buttons and menus of the rebalance actions and a log of what
 * they did. Its hotkeys act on the window through its handler.
 */
public class RebalanceFrame extends JFrame implements HotkeyProvider {
	private static final long serialVersionUID = 1L;

	/** The file in the settings folder that keeps the targets between sessions. */
	static final String TARGETS_FILE = "rebalance_targets.csv"; //$NON-NLS-1$

	private final RebalanceModule m_module;
	private final RebalanceModel m_model;
	private final PortfolioTable m_table;
	private final JPanel m_mainPanel = new JPanel(new BorderLayout());
	private final Toolbar m_toolbar;
	private final JMenuBar m_menuBar = new JMenuBar();
	private final JTextArea m_log = new JTextArea(4, 60);
	private final Handler m_handler = new Handler();

	public RebalanceFrame(RebalanceModule module) {
		super(TimeTagLabels.REBALANCE.getText());
		m_module = module;
		m_model = module.getModel();
		m_table = new PortfolioTable(m_model);
		RebalanceActions actions = module.getActions();
		m_toolbar = new Toolbar(actions);
		JMenu file = new JMenu("File");
		file.add(actions.getImportAction().createMenuItem(false));
		file.add(actions.getExportAction().createMenuItem(false));
		JMenu targets = new JMenu("Targets");
		targets.add(actions.getSetTargetAction().createMenuItem(false));
		targets.add(actions.getClearTargetAction().createMenuItem(false));
		targets.add(actions.getSaveTargetsAction().createMenuItem(false));
		JMenu orders = new JMenu("Orders");
		orders.add(actions.getCreateOrdersAction().createMenuItem(false));
		orders.add(actions.getTransmitAllAction().createMenuItem(false));
		orders.add(actions.getClearLogAction().createMenuItem(false));
		m_menuBar.add(file);
		m_menuBar.add(targets);
		m_menuBar.add(orders);

		m_log.setEditable(false);
		JPanel top = new JPanel(new BorderLayout());
		top.add(m_toolbar, BorderLayout.NORTH);
		top.add(module.getHeaderPanel(), BorderLayout.SOUTH);
		m_mainPanel.add(top, BorderLayout.NORTH);
		JSplitPane split = new JSplitPane(JSplitPane.VERTICAL_SPLIT, new JScrollPane(m_table), new JScrollPane(m_log));
		split.setResizeWeight(0.8);
		m_mainPanel.add(split, BorderLayout.CENTER);
		setContentPane(m_mainPanel);
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosed(WindowEvent e) {
				m_module.close();
			}
		});
		setSize(820, 480);
	}

	/** The menu bar of the window, shown while the configuration asks for it. */
	public JMenuBar getRebalanceMenuBar() {
		return m_menuBar;
	}

	public JPanel getMainPanel() {
		return m_mainPanel;
	}

	public Toolbar getToolbar() {
		return m_toolbar;
	}

	@Override
	public HotkeyHandler getHotkeyHandler() {
		return m_handler;
	}

	/** Adds the message to the window's log and to the session's message log. */
	public void log(String message) {
		m_log.append(message + "\n");
		m_module.getActions().logMessage(message);
	}

	/** The rows that the user selected, in the order of the table. */
	private List<PortfolioRow> getSelectedRows() {
		List<PortfolioRow> rows = new ArrayList<PortfolioRow>();
		for (int index : m_table.getSelectedRows()) {
			rows.add(m_model.rowAt(m_table.convertRowIndexToModel(index)));
		}
		return rows;
	}

	private void stopEditing() {
		if (m_table.isEditing()) {
			m_table.getCellEditor().stopCellEditing();
		}
	}

	private void logOrders(int count) {
		log(count + " order(s) created; Transmit All sends them.");
	}

	/** The file that the user picks, or null when none is picked. */
	private File chooseFile(boolean save) {
		JFileChooser chooser = new JFileChooser();
		int answer = save ? chooser.showSaveDialog(this) : chooser.showOpenDialog(this);
		return answer == JFileChooser.APPROVE_OPTION ? chooser.getSelectedFile() : null;
	}

	private void writeTargets(File file) {
		try (Writer out = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
			m_model.writeTargets(out);
			log("Targets written to " + file);
		} catch (IOException e) {
			log("Targets not written to " + file + ": " + e.getMessage());
		}
	}

	/** Reads the targets of the file onto the rows. */
	void readTargets(File file) {
		if (!file.isFile()) {
			return;
		}
		try (BufferedReader in = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
			log(m_model.readTargets(in) + " target(s) read from " + file);
		} catch (IOException e) {
			log("Targets not read from " + file + ": " + e.getMessage());
		}
	}

	/** The file of the settings folder that keeps the targets. */
	static File getTargetsFile() {
		return new File(Settings.getPath(TARGETS_FILE));
	}

	/** The row of buttons of the rebalance actions; it shows while the configuration asks for it. */
	public class Toolbar extends JPanel {
		private static final long serialVersionUID = 1L;

		private final TaggedActionHandler m_transmit;

		Toolbar(RebalanceActions actions) {
			super(new FlowLayout(FlowLayout.LEFT, 2, 2));
			m_transmit = actions.getTransmitAllAction();
			add(actions.getImportAction().button());
			add(actions.getExportAction().button());
			add(actions.getSetTargetAction().button());
			add(actions.getClearTargetAction().button());
			add(actions.getCreateOrdersAction().button());
			add(m_transmit.button());
		}

		/** Shows the buttons as the configuration asks: hidden with the button panel, transmit only while trading. */
		public void refresh() {
			setVisible(RebalanceModule.getConfig().getPanelConfig().isButtonPanelVisible());
			m_transmit.setEnabled(m_model.isTradingEnabled());
		}
	}

	/** Carries out the hotkey actions of the rebalance window. */
	private class Handler extends HotkeyHandler implements RebalanceWindow {
		Handler() {
			super(OrderSource.OTHER_WINDOW);
		}

		@Override
		public JFrame getFrame() {
			return RebalanceFrame.this;
		}

		@Override
		public HotkeyMgr getHotkeyMgr() {
			return RebalanceModule.getConfig().getHotkeyMgr();
		}

		@Override
		public Columns getColumns() {
			return m_model.getColumns();
		}

		@Override
		public PageModel getPageModel() {
			return m_model;
		}

		@Override
		public void refresh() {
			m_model.reload();
		}

		@Override
		public void createOrders() {
			stopEditing();
			logOrders(m_model.createOrders(getSelectedRows().isEmpty() ? m_model.allRows() : getSelectedRows()));
		}

		@Override
		public void createOrder(RebalancePosition[] items) {
			List<PortfolioRow> rows = new ArrayList<PortfolioRow>();
			for (RebalancePosition item : items) {
				PortfolioRow row = m_model.find(item.getAccountSpec().getAccountId(), item.getContract().getConid());
				if (row != null) {
					row.setTargetPercent(item.getTargetPercent());
					rows.add(row);
				}
			}
			logOrders(m_model.createOrders(rows));
		}

		@Override
		public void setTargetPercent() {
			m_module.getHeaderPanel().commitEdit();
			double target = m_module.getHeaderPanel().getTargetPercent();
			for (PortfolioRow row : getSelectedRows()) {
				row.setTargetPercent(target);
			}
			m_model.fireTableDataChanged();
		}

		@Override
		public void clearTargetPercent() {
			for (PortfolioRow row : getSelectedRows()) {
				row.setTargetPercent(Double.NaN);
			}
			m_model.fireTableDataChanged();
		}

		@Override
		public void saveTargetPercentages() {
			stopEditing();
			writeTargets(getTargetsFile());
		}

		@Override
		public void rebalanceToTarget() {
			stopEditing();
			logOrders(m_model.createOrders(m_model.allRows()));
		}

		@Override
		public void rebalanceToMax() {
			stopEditing();
			m_model.scaleTargetsToMax();
			logOrders(m_model.createOrders(m_model.allRows()));
		}

		@Override
		public void importTargets() {
			File file = chooseFile(false);
			if (file != null) {
				readTargets(file);
			}
		}

		@Override
		public void exportTargets() {
			stopEditing();
			File file = chooseFile(true);
			if (file != null) {
				writeTargets(file);
			}
		}

		@Override
		public void clearLog() {
			m_log.setText("");
		}
	}
}

package com.ib.chart;

import com.ib.chart.action.ChartActions;
import com.ib.chart.charting.ChartPanel;
import com.ib.chart.charting.ChartState;
import com.ib.chart.charting.gui.timeperiod.BarSizePopup;
import com.ib.chart.gui.ChartContentPanel;
import com.ib.chart.gui.ContractChartPanel;
import com.ib.chart.subchart.SubChartManager;
import com.ib.chart.subchart.TileChartAction;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import cybezo.settings.ChartAction;
import cybezo.settings.ChartActionFactory;
import cybezo.settings.ChartToolbarItem;
import cybezo.settings.ChartToolbarManager;
import cybezo.settings.SubchartProcessor;

import elrelin.SecDef;

import jclient.AppContext;
import jclient.ClientFrame;
import jclient.MarketDataContract;

import jtoolbar.ToolbarComponent;

import solleza.settings.TimePeriodData;

import trader.action.CommandAction;

import trader.common.tag.Tags;
import trader.common.tag.TimeTagLabels;

/**
 * A chart window: the charts of its subchart manager below a symbol field and the chart toolbar. A
 * symbol entered there is looked up, and the selected chart shows the first contract found; its
 * period button opens the period popup of the selected chart. Its
 * layout menu adds a chart, or tiles the charts in a tile style. The toolbar and the tools menu
 * show the checked items of the default chart toolbar; their commands go to the selected chart.
 */
public class ChartWindow extends ClientFrame implements ChartActionFactory, ActionListener
{
	private static final long serialVersionUID = 1L;

	private final SubChartManager subchartMgr = new SubChartManager(this);
	private final JTextField symbolField = new JTextField(12);
	private final PeriodBar periodBar = new PeriodBar();
	private BarSizePopup periodPopup;

	/**
	 * A window with one chart of the contract; without a contract the chart waits for a symbol.
	 */
	public ChartWindow(MarketDataContract contract)
	{
		super("Chart", null);
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		JPanel top = new JPanel();
		top.add(new JLabel("Symbol"));
		top.add(symbolField);
		symbolField.addActionListener(e -> lookUp(symbolField.getText().trim()));
		top.add(periodBar);
		JMenu tools = new JMenu(TimeTagLabels.CHART_TOOLS.getLabel());
		top.add(createToolbar(tools));
		getContentPane().add(top, BorderLayout.NORTH);
		getContentPane().add(subchartMgr.getComponent(), BorderLayout.CENTER);
		JMenu layout = new JMenu(TimeTagLabels.CHART_LAYOUT.getLabel());
		JMenuItem add = new JMenuItem(TimeTagLabels.ADD_CHART.getLabel());
		add.addActionListener(e -> subchartMgr.addSubChart());
		layout.add(add);
		layout.add(new TileChartAction(subchartMgr).createMenu());
		JMenuBar menuBar = new JMenuBar();
		menuBar.add(layout);
		menuBar.add(tools);
		setJMenuBar(menuBar);
		subchartMgr.addContent(new ContractChartPanel(contract));
		addWindowListener(new WindowAdapter()
		{
			@Override
			public void windowClosed(WindowEvent e)
			{
				closePeriods();
				subchartMgr.dispose();
			}
		});
	}

	/**
	 * The toolbar of the default chart toolbar's checked items; each item's menu item goes to the
	 * tools menu.
	 */
	private JToolBar createToolbar(JMenu tools)
	{
		JToolBar toolbar = new JToolBar();
		toolbar.setFloatable(false);
		for (ChartToolbarItem item : ChartToolbarManager.createToolbar(false))
		{
			ToolbarComponent component = item.isChecked() ? item.getAction().createToolbarComponent(this) : null;
			if (component != null)
			{
				toolbar.add(component.getButton());
				tools.add(component.getMenuItem());
			}
		}
		return toolbar;
	}

	/**
	 * The command action of a chart tool, sent to this window; null for a period that the charts
	 * cannot show.
	 */
	@Override
	public CommandAction buildAction(ChartAction action)
	{
		TimePeriodData period = ChartActions.periodOf(action.getCommand());
		if (period != null && !ContractChartPanel.isSupported(period.getSetting()))
			return null;
		return action.createAction(this);
	}

	/**
	 * Runs a chart tool's command on the selected chart.
	 */
	@Override
	public void actionPerformed(ActionEvent e)
	{
		ChartContentPanel selected = subchartMgr.getSelected();
		if (selected instanceof ContractChartPanel)
			((ContractChartPanel) selected).runCommand(e.getActionCommand());
	}

	/**
	 * Opens the period popup of the selected chart below the period button, or closes the popup
	 * that shows.
	 */
	private void togglePeriods()
	{
		boolean showing = periodPopup != null && periodPopup.isVisible();
		closePeriods();
		ChartContentPanel selected = subchartMgr.getSelected();
		if (!showing && selected instanceof ContractChartPanel)
		{
			periodPopup = new BarSizePopup((ContractChartPanel) selected, periodBar, this);
			periodPopup.setVisible(true);
			periodBar.periodButton.setSelected(periodPopup.isVisible());
		}
	}

	private void closePeriods()
	{
		if (periodPopup != null)
		{
			periodPopup.setVisible(false);
			periodPopup.closeAll();
			periodPopup = null;
		}
	}

	/**
	 * The period button; the period popup of the selected chart shows below it.
	 */
	private final class PeriodBar extends ChartPanel
	{
		private static final long serialVersionUID = 1L;

		private final JToggleButton periodButton = new JToggleButton(Tags.PERIOD.text());

		PeriodBar()
		{
			super(new FlowLayout(FlowLayout.LEFT, 0, 0));
			periodButton.addActionListener(e -> togglePeriods());
			add(periodButton);
		}

		@Override
		public ChartState getChartState()
		{
			return ((ContractChartPanel) subchartMgr.getSelected()).getChartState();
		}

		@Override
		public Component getTriggerComponent()
		{
			return periodButton;
		}

		@Override
		public Component getAnchorComponent()
		{
			return this;
		}

		@Override
		public void resetClickMode()
		{
			periodButton.setSelected(false);
		}
	}

	public SubChartManager subchartMgr()
	{
		return subchartMgr;
	}

	/**
	 * The window's subcharts: its chart panels.
	 */
	public List<ChartContentPanel> subcharts()
	{
		return new ArrayList<ChartContentPanel>(subchartMgr.getContents());
	}

	/**
	 * Runs the processor on each of the window's subcharts.
	 */
	public void processEverySubChart(SubchartProcessor processor)
	{
		for (ChartContentPanel subchart : subcharts())
			processor.process(subchart);
	}

	public boolean hasChartWindowId(int chartWindowId)
	{
		return id() == chartWindowId;
	}

	/**
	 * Looks the symbol up; the selected chart shows the first contract of the answer.
	 */
	private void lookUp(String symbol)
	{
		if (symbol.isEmpty())
			return;
		final AppContext context = AppContext.getInstance();
		context.send(this, symbol.toUpperCase(), symbol, event -> {
			SecDef found = event.getResults().isEmpty() ? null : event.getResults().get(0);
			final MarketDataContract contract = found != null ? context.contractFactory().create(found) : null;
			SwingUtilities.invokeLater(() -> show(contract, symbol));
		});
	}

	private void show(MarketDataContract contract, String symbol)
	{
		ChartContentPanel selected = subchartMgr.getSelected();
		if (contract == null)
		{
			symbolField.setText(symbol + "?");
			return;
		}
		setTitle("Chart " + contract.getSymbol());
		if (selected instanceof ContractChartPanel)
			((ContractChartPanel) selected).setContract(contract);
	}
}

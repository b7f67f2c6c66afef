package com.ib.chart;

import com.ib.chart.gui.ChartContentPanel;
import com.ib.chart.gui.ContractChartPanel;
import com.ib.chart.subchart.SubChartManager;
import com.ib.chart.subchart.TileChartAction;

import java.awt.BorderLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import elrelin.SecDef;

import jclient.AppContext;
import jclient.ClientFrame;
import jclient.Contract2;

import trader.common.tag.TimeTagLabels;

/**
 * A chart window: the charts of its subchart manager below a symbol field. A symbol entered there
 * is looked up, and the selected chart shows the first contract found. Its layout menu adds a
 * chart, or tiles the charts in a tile style.
 */
public class ChartWindow extends ClientFrame
{
	private static final long serialVersionUID = 1L;

	private final SubChartManager subchartMgr = new SubChartManager(this);
	private final JTextField symbolField = new JTextField(12);

	/**
	 * A window with one chart of the contract; without a contract the chart waits for a symbol.
	 */
	public ChartWindow(Contract2 contract)
	{
		super("Chart", null);
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		JPanel top = new JPanel();
		top.add(new JLabel("Symbol"));
		top.add(symbolField);
		symbolField.addActionListener(e -> lookUp(symbolField.getText().trim()));
		getContentPane().add(top, BorderLayout.NORTH);
		getContentPane().add(subchartMgr.getComponent(), BorderLayout.CENTER);
		JMenu layout = new JMenu(TimeTagLabels.CHART_LAYOUT.getLabel());
		JMenuItem add = new JMenuItem(TimeTagLabels.ADD_CHART.getLabel());
		add.addActionListener(e -> subchartMgr.addSubChart());
		layout.add(add);
		layout.add(new TileChartAction(subchartMgr).createMenu());
		JMenuBar menuBar = new JMenuBar();
		menuBar.add(layout);
		setJMenuBar(menuBar);
		subchartMgr.addContent(new ContractChartPanel(contract));
		addWindowListener(new WindowAdapter()
		{
			@Override
			public void windowClosed(WindowEvent e)
			{
				subchartMgr.dispose();
			}
		});
	}

	public SubChartManager subchartMgr()
	{
		return subchartMgr;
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
			final Contract2 contract = found != null ? context.contractFactory().create(found) : null;
			SwingUtilities.invokeLater(() -> show(contract, symbol));
		});
	}

	private void show(Contract2 contract, String symbol)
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

package com.ib.chart.subchart;

import com.ib.chart.ChartWindow;
import com.ib.chart.gui.ChartContentPanel;
import com.ib.chart.gui.ContractChartPanel;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import javax.swing.JComponent;
import javax.swing.JPanel;

import jclient.MarketDataContract;

import belvalio.chart.TileStyle;

import jutils.ChartDebugLog;
import jutils.ChartLogWriter.DebugArea;

/**
 * The contents of one chart window and the view that shows them: a single chart while the window
 * holds one, tabs once another chart is added. The selected content alone is subscribed.
 */
public class SubChartManager
{
	private final ChartWindow window;
	private final SubChartList contents = new SubChartList();
	private final List<ChartListener> chartListeners = new ArrayList<ChartListener>();
	private final JPanel holder = new JPanel(new BorderLayout());
	private SubChartView view;
	private TileStyle tileStyle = TileStyle.VERTICAL;

	public SubChartManager(ChartWindow window)
	{
		this.window = window;
	}

	/**
	 * The component that shows the view of the contents.
	 */
	public JComponent getComponent()
	{
		return holder;
	}

	public List<ChartContentPanel> getContents()
	{
		return contents;
	}

	public boolean hasSubcharts()
	{
		return !contents.isEmpty();
	}

	/**
	 * Whether the view shows every content at once, not just the selected one.
	 */
	public boolean showsAll()
	{
		return view != null && view.isMultiple();
	}

	/**
	 * The selected content, or null while there is none.
	 */
	public ChartContentPanel getSelected()
	{
		return contents.getSelected();
	}

	/**
	 * The subchart that the window shows now when it does not show them all: the selected one.
	 */
	public ChartContentPanel current()
	{
		return getSelected();
	}

	/**
	 * Adds the content and selects it.
	 */
	public void addContent(ChartContentPanel content)
	{
		ChartDebugLog.log(DebugArea.CHARTS, Level.FINE, this, "add", content);
		ChartContentPanel previous = contents.getSelected();
		contents.add(content);
		contents.setSelected(content);
		new ChartListener(this, content);
		if (view == null)
			showView(new SingleChartView(this));
		else if (view instanceof SingleChartView)
			showView(new TabbedChartView(this));
		else
		{
			view.addContent(content);
			view.selectContent(previous, content);
		}
	}

	/**
	 * Adds a chart of the selected content's contract.
	 */
	public void addSubChart()
	{
		ChartContentPanel selected = contents.getSelected();
		MarketDataContract contract = selected instanceof ContractChartPanel
				? ((ContractChartPanel) selected).getContractHolder().getContract() : null;
		addContent(new ContractChartPanel(contract));
	}

	/**
	 * Makes the content the selected one; it is subscribed, the one selected before is not.
	 */
	public void selectContent(ChartContentPanel content)
	{
		ChartContentPanel previous = contents.getSelected();
		if (content == previous || !contents.contains(content))
			return;
		contents.setSelected(content);
		view.selectContent(previous, content);
	}

	/**
	 * Removes the content; the window closes with its last content.
	 */
	public void closeContent(ChartContentPanel content)
	{
		if (!contents.contains(content))
			return;
		ChartDebugLog.log(DebugArea.CHARTS, Level.FINE, this, "close", content);
		content.desubscribe();
		view.removeContent(content);
		contents.remove(content);
		for (int i = chartListeners.size() - 1; i >= 0; i--)
		{
			if (ChartListener.getContent(chartListeners.get(i)) == content)
				chartListeners.remove(i);
		}
		content.destroy();
		if (contents.isEmpty())
		{
			window.dispose();
			return;
		}
		if (contents.size() == 1 && view.getClass() == TabbedChartView.class)
			showView(new SingleChartView(this));
		else
			view.selectContent(null, contents.getSelected());
	}

	public TileStyle getTileStyle()
	{
		return tileStyle;
	}

	/**
	 * Tiles every content of the window in the style, each in a frame of its own.
	 */
	public void setTileStyle(TileStyle style)
	{
		tileStyle = style;
		if (view instanceof TiledSubChartView)
			view.updateLayout();
		else
			showView(new TiledSubChartView(this));
	}

	/**
	 * Lays the view out again, after a chart changed in a way that its layout depends on.
	 */
	public void refreshLayout()
	{
		if (view != null)
			view.updateLayout();
		holder.revalidate();
		holder.repaint();
	}

	/**
	 * Drops the subscriptions and the contents; the window is closing.
	 */
	public void dispose()
	{
		if (view != null)
		{
			view.desubscribe();
			view.dispose();
			view = null;
		}
		for (ChartContentPanel content : contents)
			content.destroy();
		contents.clear();
		chartListeners.clear();
		holder.removeAll();
	}

	private void showView(SubChartView next)
	{
		if (view != null)
		{
			view.desubscribe();
			view.dispose();
		}
		view = next;
		holder.removeAll();
		view.activate(contents);
		holder.add(view.getComponent(), BorderLayout.CENTER);
		holder.revalidate();
		holder.repaint();
	}

	static List<ChartListener> getChartListeners(SubChartManager manager)
	{
		return manager.chartListeners;
	}

	@Override
	public String toString()
	{
		return "charts of " + window.getTitle();
	}
}

/*
 * Shows every dataset in a single MarkerXYPlot, so all series share one range axis and one domain
 * axis. addDataset puts a renderer, a dataset and a legend marker at matching indexes. reset and
 * update both strip the plot back to an empty dataset at index 0 plus an "ALL" marker, so callers
 * must add their datasets again after each update. Operations over plots, such as forEachPlot and
 * setValues, reach just this one plot.
 */
package app.altatec.chart;

import com.ib.chart.data.EmptyXYDataset;
import com.ib.chart.plot.scroll.AxisType;
import com.ib.chart.plot.scroll.XYScrollable;
import com.ib.jolt.ref.MarketStatus;
import com.ib.jolt.util.Consumer;
import com.ib.jolt.util.Destroyables;
import com.ib.jolt.util.Supplier;

import java.awt.Color;
import java.util.Map;
import java.util.Set;

import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.labels.XYToolTipGenerator;
import org.jfree.chart.plot.XYPlot;
import org.jfree.data.xy.XYDataset;

final class AggregatePlotView
			implements PlotView
		{
		
			/** All datasets in one plot with the same range axis. */
		
			// fields
			private final MarkerXYPlot      plot = new MarkerXYPlot();

			@Override
			public boolean isAggregate() {
				return true;
			}
		
			@Override public XYPlot         getPlot() { return plot; }
			@Override public XYScrollable   getScrollable() { return plot; }

			/**
			 * {@inheritDoc}
			 */
			@Override
			public void destroy() {
				reset();
				Destroyables.silentDestroy( plot);
			}

			/* (non-Javadoc)
			 * @see app.altatec.chart.PlotView#reset()
			 */
			@Override
			public void reset() {
				plot.clearMarkers();
				// The "ALL" marker with no name is put back after clearing, so a cleared plot
				// still carries one marker for the aggregate entry.
				plot.addMarker( "ALL", null, Color.white);
				plot.setDataset( 0, new EmptyXYDataset() );
		
				// null out legacy datasets
				for (int i = 1, n = plot.getDatasetCount(); i < n; ++i) {
					plot.setDataset( i, null);

					if ( ChartView.stop) break;
				}
			}

			/* (non-Javadoc)
			 * @see app.altatec.chart.PlotView#addDataset(int, org.jfree.data.xy.XYDataset, java.lang.String, java.awt.Color, java.lang.String, com.ib.jolt.util.Supplier, org.jfree.chart.labels.XYToolTipGenerator)
			 */
			@Override
			public void addDataset(int index, XYDataset dataset, String code, Color color, String name, Supplier<MarketStatus> status, XYToolTipGenerator tip) {
				plot.addRenderer( index, color, status, tip);
				plot.setDataset( index, dataset);
				plot.addMarker( code, name, color);
			}
		
			/* (non-Javadoc)
			 * @see app.altatec.chart.PlotView#update(java.util.Set, java.util.Set)
			 */
			@Override
			public void update( Set<String> removed, Set<String> added) {
				// remove all datasets
				reset();
			}
		
			/**
			 * {@inheritDoc}
			 */
			@Override
			public ValueAxis getDomainAxis(String key, boolean all) {
				// There is one shared domain axis, returned only when all is true; a per-key
				// request gets null, whatever the key.
				return all ? plot.getDomainAxis() : null;
			}
		
			/* (non-Javadoc)
			 * @see app.altatec.chart.PlotView#unlockAxes()
			 */
			@Override
			public void unlockAxes() {
				plot.getScrollSupport( AxisType.RANGE).setLocked( false);
				plot.getScrollSupport( AxisType.DOMAIN).setLocked( false);
			}
		
			/**
			 * {@inheritDoc}
			 */
			@Override
			public void setValues( Map<String,Double> values, boolean gui) {
				plot.updateMarkers( values, gui);
			}
		
			/* (non-Javadoc)
			 * @see app.altatec.chart.PlotView#forEachPlot(com.ib.jolt.util.Consumer)
			 */
			@Override
			public void forEachPlot(Consumer<MarkerXYPlot> action) {
				action.consume( plot);
			}
		}

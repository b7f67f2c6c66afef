/*
 * Gives each axis key its own MarkerXYPlot and stacks those subplots in one SyncedCombinedPlot.
 * The plots map owns the subplots. update detaches every subplot from the combined plot, destroys
 * those of removed keys and creates empty ones for added keys. A subplot reappears in the combined
 * plot only when addDataset is called for its key. setValues, forEachPlot and unlockAxes walk the
 * map, while range scrolling is handled on the combined plot.
 */
package app.altatec.chart;

import com.ib.chart.plot.scroll.AxisType;
import com.ib.chart.plot.scroll.XYScrollable;
import com.ib.jolt.ref.MarketStatus;
import com.ib.jolt.util.Consumer;
import com.ib.jolt.util.Destroyables;
import com.ib.jolt.util.Maps;
import com.ib.jolt.util.Supplier;

import ia.altatec.Log;

import java.awt.Color;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.labels.XYToolTipGenerator;
import org.jfree.chart.plot.XYPlot;
import org.jfree.data.xy.XYDataset;

/** Chart view with a separate subplot per key, all held in one combined plot. */
final class MultiPlotView implements PlotView {

        // fields
        private final SyncedCombinedPlot            plot = new SyncedCombinedPlot( this);
        /**
         * Keyed by axis key; filled by createPlots and emptied by removePlots.
         */
        private final Map<String,MarkerXYPlot>      plots = Maps.newHashMap();

        // constants
        private static final Consumer<MarkerXYPlot>         domainUnlocker = new DomainUnlocker();
    

		@Override
		public boolean isAggregate() {
			return false;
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
            removeAllPlots();
            // A copy of the key set is passed because removePlots removes from plots while looping
            // over its argument, which would otherwise be the live key view.
            removePlots( new HashSet<String>( plots.keySet() ) );
        }

        /* (non-Javadoc)
         * @see app.altatec.chart.PlotView#addDataset(int, org.jfree.data.xy.XYDataset, java.lang.String, java.awt.Color, java.lang.String, com.ib.jolt.util.Supplier, org.jfree.chart.labels.XYToolTipGenerator)
         */
        @Override
        public void addDataset(int index, XYDataset dataset, String axisKey, Color color, String name, Supplier<MarketStatus> status, XYToolTipGenerator tip) {
            Log.d(this, "add dataset", index, axisKey, name);

            // The key must already have a subplot from an earlier update; otherwise get returns
            // null and the next line throws. Every dataset of a subplot goes to index 0, and
            // adding the subplot to the combined plot here is what makes it visible again after
            // update detached it.
            MarkerXYPlot xyplot = plots.get( axisKey);
            xyplot.addRenderer( 0, color, status, tip);
            xyplot.setDataset( 0, dataset);
            xyplot.addMarker( axisKey, name, color);
            plot.add( xyplot);
        }

        /* (non-Javadoc)
         * @see app.altatec.chart.PlotView#update(java.util.Set, java.util.Set)
         */
        @Override
        public void update( Set<String> removed, Set<String> added) {
            // Detaching first leaves the combined plot empty; surviving and new subplots are
            // attached again one by one through addDataset.
            removeAllPlots();
            removePlots( removed);
            createPlots( added);
        }

        /* (non-Javadoc)
         * @see app.altatec.chart.PlotView#getDomainAxis(java.lang.String, boolean)
         */
        @Override
        public ValueAxis getDomainAxis(String key, boolean all) {
            // Each key has its own domain axis, so the all flag is ignored; an unknown key makes
            // get return null and the call throw.
            return plots.get( key).getDomainAxis();
        }

        /* (non-Javadoc)
         * @see app.altatec.chart.PlotView#unlockAxes()
         */
        @Override
        public void unlockAxes() {
            plot.getScrollSupport( AxisType.RANGE).setLocked( false);
            // Range scrolling belongs to the combined plot, while each subplot's domain is
            // unlocked separately.
            forEachPlot( domainUnlocker);
        }

        /* (non-Javadoc)
         * @see app.altatec.chart.PlotView#setValues(java.util.Map, boolean)
         */
        @Override
        public void setValues( Map<String,Double> values, boolean gui) {
            for (MarkerXYPlot marker : plots.values() ) {
                marker.updateMarkers( values, gui);

                if ( ChartView.stop) break;
            }
        }

        /* (non-Javadoc)
         * @see app.altatec.chart.PlotView#forEachPlot(com.ib.jolt.util.Consumer)
         */
        @Override
        public void forEachPlot(Consumer<MarkerXYPlot> action) {
            for (MarkerXYPlot marker : plots.values() ) {
                action.consume( marker);

                if ( ChartView.stop) break;
            }
        }

        /** The subplots of the view by axis key. */
        static Map<String,MarkerXYPlot> plotsOf( MultiPlotView view) {
            return view.plots;
        }

        /** Remove all plots from the combined plot. */
        private void removeAllPlots() {
            for (MarkerXYPlot marker : plots.values() ) {
                plot.remove( marker);

                if ( ChartView.stop) break;
            }
        }

        private void removePlots( Set<String> keys) {
            for (String key : keys) {
                Log.d(this, "destroy plot", key);
                Destroyables.silentDestroy( plots.remove( key) );

                if ( ChartView.stop) break;
            }
        }

        private void createPlots( Set<String> keys) {
            for (String key : keys) {
                Log.d(this, "create plot", key);
                // A new subplot starts empty and outside the combined plot; an existing entry for
                // the same key is replaced without being destroyed.
                plots.put( key, new MarkerXYPlot() );

                if ( ChartView.stop) break;
            }
        }
    }

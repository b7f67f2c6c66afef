/*
 * Adds two guards to DelegatingChartModel's forwarding for the three write calls. Once the
 * collector reports destroyed, writes are dropped silently; otherwise each write is followed by
 * scheduling a refresh of the owning ChartView. Reads pass through unguarded.
 */
package app.altatec.chart;

import com.ib.chart.data.IntervalData;
import com.ib.jolt.ref.IVFitCurve;
import com.ib.jolt.util.Destroyables;
import com.ib.jolt.util.Holder;
import com.ib.nia.model.data.ModelVolatility.VolCurveType;

import java.util.Map;

import jfix.OptionRight;

	class GuardedChartModel extends DelegatingChartModel {
		
		// fields
		private final ChartView     owner;
		private final Destroyables.CollectorView collector;
		
		GuardedChartModel( ChartView view, Holder<? extends ChartModel> m, Destroyables.CollectorView c) {
			super( m);
			owner = view;
			collector = c;
		}
		
		@Override
		public void putInterval( String symbol, double strike, OptionRight r, IntervalData data) {
			if (! ChartView.stop) {
				// A destroyed collector ends the call early, so neither the write nor the refresh
				// scheduling happens.
				if (collector.isDestroyed() ) {
					return;
				}
				super.putInterval( symbol, strike, r, data);
			}
			
			// The refresh is scheduled after the write, so a refresh triggered by it finds the
			// data already stored.
			ChartView.getUpdateScheduler( owner).schedule();
		}
		
		@Override
		public void resetUnderlying(String sym) {
			if (! ChartView.stop) {
				if (collector.isDestroyed() ) {
					return;
				}
				super.resetUnderlying( sym);
			}
			
			ChartView.getUpdateScheduler( owner).schedule();
		}

		@Override
		public void putCurve(VolCurveType t, String sym, Map<Double,Double> map, IVFitCurve curve) {
			if (! ChartView.stop) {
				if (collector.isDestroyed() ) {
					return;
				}
				super.putCurve( t, sym, map, curve);
			}
		
			ChartView.getUpdateScheduler( owner).schedule();
		}
	}

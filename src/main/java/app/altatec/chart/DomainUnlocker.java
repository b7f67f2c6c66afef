/*
 * Unlocks scrolling of the domain axis on each plot it is applied to, leaving the range axis
 * untouched.
 */
package app.altatec.chart;

import com.ib.chart.plot.scroll.AxisType;
import com.ib.jolt.util.Consumer;

final class DomainUnlocker
				implements Consumer<MarkerXYPlot>
			{
			
				@Override
				public void consume(MarkerXYPlot p) {
					p.getScrollSupport( AxisType.DOMAIN).setLocked( false);
				}
			}

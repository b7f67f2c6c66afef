package app.altatec.chart;

import com.ib.jolt.util.Consumer;

import org.jfree.chart.event.PlotChangeEvent;

/**
	Adapter that fires a plot change event.
*/
final class ChangeNotifier
			implements Consumer<MarkerXYPlot>
		{
			/* (non-Javadoc)
			 * @see com.ib.jolt.util.Consumer#consume(java.lang.Object)
			 */
			@Override
			public void consume(MarkerXYPlot p) {
				// Listeners of the plot get a change event, which in JFreeChart makes the owning
				// chart redraw.
				p.notifyListeners( new PlotChangeEvent( p) );
			}
		}

/*
 * Sets the given label on the domain axis of each MarkerXYPlot it is applied to, for example
 * through a view's forEachPlot.
 */
package app.altatec.chart;

import com.ib.jolt.util.Consumer;

class AxisLabelSetter implements Consumer<MarkerXYPlot> {
    final String label;
    final ChartBuilder builder;

    AxisLabelSetter(ChartBuilder chartBuilder, String label) {
        this.builder = chartBuilder;
        this.label = label;
    }


			@Override
			public void consume(MarkerXYPlot o) {
				o.getDomainAxis().setLabel(this.label);
			}

}

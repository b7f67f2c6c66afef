/*
 * Turns a value into its percentage change from a base value that is read on every call, giving
 * null when there is no usable base.
 */
package app.altatec.chart;

import com.ib.jolt.util.Function;

class PercentChangeFunction implements Function<Number,Number> {
    final BaseValue base;
    final ChartBuilder builder;

    PercentChangeFunction(ChartBuilder builder, BaseValue base) {
        this.builder = builder;
        this.base = base;
    }


			@Override
				public Number apply( Number src) {
					double e = base.getValue();

					// Example: base 50 and value 55 give 100 × 5 / 50 = 10.0; a null value, a zero
					// base or a NaN base gives null.
					return null == src || 0 == e || Double.isNaN( e)
					    ? null
					    : new Double( 100. * (src.doubleValue() - e) / e);
				}
}

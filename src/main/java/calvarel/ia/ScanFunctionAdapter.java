/*
 * A ScanFunction whose evaluate returns the wrapped ValueFunction's valueAt for the same x; it
 * also holds the PriceScan it was built with.
 */
package calvarel.ia;

import psagg.ValueFunction;

class ScanFunctionAdapter implements ScanFunction {
	final ValueFunction delegate;
	final PriceScan scan;
	
	ScanFunctionAdapter(PriceScan scan, ValueFunction delegate) {
		this.scan = scan;
		this.delegate = delegate;
	}

	@Override
	public double evaluate(double x) {
		return delegate.valueAt(x);
	}

}

/*
 * A ScanFunction that evaluates x by returning the wrapped PriceScan's y value at x.
 */
package calvarel.ia;

class PriceScanFunction implements ScanFunction {
	final PriceScan scan;
	
	PriceScanFunction(PriceScan scan) {
		this.scan = scan;
	}

	@Override
	public double evaluate(double x) {
		return scan.getY(x);
	}
}

/*
 * Read and write access to a single double value.
 */
package scanner.sidecar.vehicle.fields.selector;

public interface DoubleValue {
    public double getValue();

    public void setValue(double v);
}

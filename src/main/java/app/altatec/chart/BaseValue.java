package app.altatec.chart;

/**
 * The value that percent changes on a chart are measured from; NaN until it is known.
 */
class BaseValue {
    private volatile double value = Double.NaN;

    double getValue() {
        return value;
    }

    void setValue(double value) {
        this.value = value;
    }
}

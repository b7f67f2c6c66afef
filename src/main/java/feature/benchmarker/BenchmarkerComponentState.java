/*
 * Benchmarker configuration bound to a component, which also carries the RiskData model fixed at
 * construction.
 */
package feature.benchmarker;

import feature.benchmarker.math.RiskData;

import java.awt.Component;

public class BenchmarkerComponentState extends BenchmarkerConfig {

    private final RiskData model;

    public RiskData getModel() {
        return model;
    }

    public BenchmarkerComponentState(Component comp, RiskData model) {
        super(comp);
        this.model = model;
    }
}

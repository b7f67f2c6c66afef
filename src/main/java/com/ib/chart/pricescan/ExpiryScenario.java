package com.ib.chart.pricescan;

import com.ib.jolt.util.DontObfuscate;

import java.awt.Color;

/** The scenario of the contract's expiry. */
@DontObfuscate
public final class ExpiryScenario extends Scenario
{
    public static final ExpiryScenario INSTANCE = new ExpiryScenario();
    
    private ExpiryScenario() {
        super( ScenarioType.EXPIRY, new SeriesDisplaySettings( DEFAULT_STROKE, new Color( 200, 100, 255)));
    }
    
    /** There is one such scenario only. */
    @Override
    protected int compareDescriptor( Scenario s) { return 0; }
    
    @Override
    protected int hashCodeImpl() { return 0; }
    
    @Override
    public String toString() { return "Expiry"; }
}

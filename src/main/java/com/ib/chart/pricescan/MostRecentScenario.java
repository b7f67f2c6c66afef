package com.ib.chart.pricescan;

import com.ib.jolt.util.DontObfuscate;

import java.awt.Color;

/** The scenario of the most recent prices. */
@DontObfuscate
public final class MostRecentScenario extends Scenario
{
    public static final MostRecentScenario INSTANCE = new MostRecentScenario();
    
    private MostRecentScenario() {
        super( ScenarioType.MOST_RECENT, new SeriesDisplaySettings( DEFAULT_STROKE, new Color( 0, 220, 220)));
    }
    
    /** There is one such scenario only. */
    @Override
    protected int compareDescriptor( Scenario s) { return 0; }
    
    @Override
    protected int hashCodeImpl() { return 0; }
    
    @Override
    public String toString() { return "Most Recent"; }
}

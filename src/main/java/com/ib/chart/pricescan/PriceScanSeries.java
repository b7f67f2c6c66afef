package com.ib.chart.pricescan;

import com.ib.jolt.util.DontObfuscate;

import java.util.Comparator;

import calvarel.ia.PriceScan;

/** The price scan of one scenario, with the settings and the name it is drawn with. */
@DontObfuscate
public class PriceScanSeries
{
    /** Orders series by their scenarios */
    public static final Comparator<PriceScanSeries> SCENARIO_COMPARATOR = new Comparator<PriceScanSeries>() {
        @Override public int compare( PriceScanSeries a, PriceScanSeries b) { return a.getKey().compareTo( b.getKey()); }
    };
    
    private final Scenario scenario;
    private final PriceScan data;
    private final SeriesDisplaySettings settings;
    private final String name;
    
    public PriceScanSeries( Scenario scenario, PriceScan data, SeriesDisplaySettings settings, String name) {
        this.scenario = scenario;
        this.data = data;
        this.settings = settings;
        this.name = name;
    }
    
    /** Returns the scenario, which identifies the series */
    public Scenario getKey() { return scenario; }
    
    public PriceScan getData() { return data; }
    
    public SeriesDisplaySettings getDisplaySettings() { return settings; }
    
    public String getName() { return name; }
    
    @Override
    public String toString() { return name; }
}

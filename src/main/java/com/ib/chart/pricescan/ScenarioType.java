package com.ib.chart.pricescan;

import com.ib.jolt.util.DontObfuscate;

/** The kinds of scenarios, in the order in which their series are sorted. */
@DontObfuscate
public enum ScenarioType
{
    /** Scenarios of the last close price: base, volatility up and down, time decay */
    CLOSE_PRICE( false),
    /** The most recent prices, which change while the chart is shown */
    MOST_RECENT( true),
    /** The expiry of the contract */
    EXPIRY( false),
    /** A date chosen by the user */
    CUSTOM_DATE( true);
    
    private final boolean dynamic;
    
    ScenarioType( boolean dynamic) {
        this.dynamic = dynamic;
    }
    
    /** Returns {@code true} if the scenario's data changes without the scenario changing */
    public boolean isDynamic() { return dynamic; }
}

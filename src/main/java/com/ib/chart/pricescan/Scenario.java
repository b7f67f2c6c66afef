package com.ib.chart.pricescan;

import com.ib.jolt.util.DontObfuscate;
import com.ib.jolt.util.Objects;

import java.awt.BasicStroke;

import calvarel.ia.PriceScan;
import calvarel.ia.PriceScanIf.PriceScanType;
import calvarel.ia.TheoreticalPriceSet;

/** Simple parent for the different scenarios */
@DontObfuscate
public abstract class Scenario
    implements Comparable<Scenario>
{
    /** Default stroke */
    protected static final BasicStroke DEFAULT_STROKE = new BasicStroke(2.0f);
    
    /** The series type */
    private final ScenarioType type;
    /** Display settings for this scenario */
    private final SeriesDisplaySettings settings;
    
    /** Returns {@code true} if the type of this scenario is dynamic */
    public boolean isDynamic() { return type.isDynamic(); }
    
    /** Constructor
     * @param type The scenario type.<br>Used as the first criterion when sorting scenarios.
     * @param settings Display information (stroke and color) for this scenario. */
    protected Scenario( ScenarioType type, SeriesDisplaySettings settings) {
        this.type = type;
        this.settings = settings;
    }
    
    /** The second criterion when sorting scenarios. */
    protected abstract int compareDescriptor( Scenario s);
    
    /** Returns the hashcode of every field that is not the type nor displaySettings. */
    protected abstract int hashCodeImpl();
    
    @Override
    public boolean equals( Object o) {
        if ( o == this ) return true;
        if ( o == null || getClass() != o.getClass() ) return false;
        // Equality follows ordering: same class and compareTo of zero. Display settings take no
        // part, so scenarios that differ only in color are equal and replace each other as map
        // keys.
        return compareTo( (Scenario)o) == 0;
    }
    
    @Override
    public int hashCode() {
        // Leaves out the settings to stay consistent with equals.
        return Objects.hash( type, hashCodeImpl() );
    }
    
    /** Order scenario according to type, then according to the relevant parameters */
    @Override
    public int compareTo( Scenario s) {
        // compareDescriptor is only called when both types match, so subclasses can assume the
        // other scenario has their own type.
        return type != s.type ? type.compareTo( s.type) : compareDescriptor(s);
    }
    
    /** Returns the price scan data for this scenario */
    public PriceScan getPriceScan( TheoreticalPriceSet tps, PriceScanType priceScanType) {
        // The base version ignores the scenario's own fields; subclasses may override it.
        return tps.getPriceScan( priceScanType);
    }
    
    /** Returns the series display settings */
    public SeriesDisplaySettings getDisplaySettings() { return settings; }
}

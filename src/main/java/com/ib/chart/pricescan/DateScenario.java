package com.ib.chart.pricescan;

import com.ib.jolt.ref.time.Expiry;
import com.ib.jolt.util.DontObfuscate;
import com.ib.jolt.util.Objects;

import java.awt.Color;

/** A scenario for a specific date. */
@DontObfuscate
public class DateScenario extends Scenario
{
    /** Default color for this series */
    public static final Color COLOR = new Color( 67, 87, 255 );
    /** Default settings for this series */
    public static final SeriesDisplaySettings DEFAULT_SETTINGS = new SeriesDisplaySettings( DEFAULT_STROKE, COLOR );
    
    /**
     * The date is the only field this subclass adds to ordering and hashing, so two date scenarios
     * with the same date are equal whatever their display settings.
     */
    private final Expiry date;
    
    /** Returns the date of this scenario */
    public Expiry getDate() { return date; }

    /** @see Scenario#Scenario(ScenarioType, SeriesDisplaySettings) */
    public DateScenario( Expiry date) {
        // Uses the shared DEFAULT_SETTINGS instance.
        this( DEFAULT_SETTINGS, date);
    }
    
    /** @see Scenario#Scenario(ScenarioType, SeriesDisplaySettings) */
    public DateScenario( SeriesDisplaySettings settings, Expiry date) {
        super( ScenarioType.CUSTOM_DATE, settings);
        this.date = date;
    }
    
    @Override
    protected int compareDescriptor( Scenario s) {
        // Reached only from Scenario.compareTo once both types are equal; this class check guards
        // the cast below.
        if ( getClass() != s.getClass() ) return -1;
        return date.compareTo( ((DateScenario)s).date);
    }
    
    @Override
    protected int hashCodeImpl() {
        // Scenario.hashCode combines this with the type, matching equals, which ignores display
        // settings.
        return Objects.hashCode( date);
    }
    
    @Override
    public String toString() {
        return date.toYYYYMMDD();
    }
}

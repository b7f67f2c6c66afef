package com.ib.indicators.price.channels;

import com.ib.indicators.ParameterSettings;
import com.ib.support.indicator.IndicatorParameters;
import com.ib.support.indicator.SeriesCrossDetector;

import java.util.EnumMap;
import java.util.Map;

/**
 * Holds one Double per HighLowBandsSettings.Property, keyed by the enum constant.
 */
public class HighLowBandsSettings implements ParameterSettings {

    private final Map<HighLowBandsSettings.Property, Double> values = new EnumMap<>(HighLowBandsSettings.Property.class);

    public HighLowBandsSettings() {
        this(null);
    }

    public HighLowBandsSettings(IndicatorParameters commonSettings) {
        load(commonSettings);
    }

    public double getValue(HighLowBandsSettings.Property order) {
        // Uses the property's own default only when it has no entry. Because load puts every
        // constant, this applies mainly to entries that were never loaded.
        return !values.containsKey(order) ? order.defaultValue() : values.get(order);
    }

    public void setValue(HighLowBandsSettings.Property order, Double value) {
        values.put(order, value);
    }

    public double getDirectOffset() {
        return getValue(HighLowBandsSettings.Property.DIRECT_OFFSET);
    }

    public double getPercentageOffset() {
        return getValue(HighLowBandsSettings.Property.PERCENTAGE_OFFSET);
    }

    @Override
    public void load(IndicatorParameters values) {
        for (HighLowBandsSettings.Property p : HighLowBandsSettings.Property.values()) {
            // Overwrites every property with the value from the parameters, replacing anything set
            // earlier.
            this.values.put(p, p.getValue(values));
        }
    }

    @Override
    public void store(IndicatorParameters values) {
        for (HighLowBandsSettings.Property p: HighLowBandsSettings.Property.values()) {
            if (this.values.containsKey(p)) {
                // The key is the enum constant name, so renaming a constant changes where its
                // value is stored.
                values.putDouble(p.name(), this.values.get(p).doubleValue());
            }
        }
    }

    /**
     * The settings of the bands, each stored under its name: a fixed offset, and an offset as a
     * fraction of the price.
     */
    public enum Property {
        DIRECT_OFFSET(0.0),
        PERCENTAGE_OFFSET(0.01);

        private final double defaultValue;

        Property(double defaultValue) {
            this.defaultValue = defaultValue;
        }

        public double defaultValue() {
            return defaultValue;
        }

        /** Returns the value stored for the property, its default when there is none. */
        public Double getValue(IndicatorParameters values) {
            return SeriesCrossDetector.readDouble(values, name(), defaultValue);
        }
    }
}

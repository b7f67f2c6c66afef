package com.ib.nia.omed.model;

/**
 * How the underlying price is shifted in the model: a base shift in percent and an increment per
 * day. NaN means the shift is not used.
 */
public class PriceShiftSettings {
    private double basePercentage = Double.NaN;
    private double dailyIncrement = Double.NaN;

    public double getBasePercentage() {
        return basePercentage;
    }

    public void setBasePercentage(double basePercentage) {
        this.basePercentage = basePercentage;
    }

    public double getDailyIncrement() {
        return dailyIncrement;
    }

    public void setDailyIncrement(double dailyIncrement) {
        this.dailyIncrement = dailyIncrement;
    }
}

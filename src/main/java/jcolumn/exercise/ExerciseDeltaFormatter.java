package jcolumn.exercise;

import java.math.BigDecimal;
import java.math.RoundingMode;

import jclient.record.KeepAlivePreference;

import jcolumn.greeks.ValueFormatter;

/**
 * Formats the exercise delta of a position with the given decimal places.
 */
class ExerciseDeltaFormatter implements ValueFormatter {

	@Override
	public String format(Object row, Object position, KeepAlivePreference keepAlive, int decimalPlaces) {
		if (!(position instanceof Number)) {
			return "";
		}
		double value = ((Number) position).doubleValue();
		if (Double.isNaN(value) || value == Double.MAX_VALUE) {
			return "";
		}
		return BigDecimal.valueOf(value).setScale(Math.max(0, decimalPlaces), RoundingMode.HALF_UP).toPlainString();
	}
}

package feature.mutualfundcomparison;

import feature.volatilitylab.base.ValueRange;

import jutils.Interpolatable;

/**
 * A point of a comparison series: the value of the investment at a time (ms).
 */
class RankedEntry implements ValueRange<Long, Double>, Interpolatable<RankedEntry, Long> {
	private final long time;
	private final double value;

	RankedEntry(long time, double value) {
		this.time = time;
		this.value = value;
	}

	@Override
	public Long getX() {
		return time;
	}

	@Override
	public Double getY() {
		return value;
	}

	@Override
	public Long getPosition() {
		return time;
	}

	/** The value at this entry's time on the straight line between the two neighbours. */
	@Override
	public RankedEntry interpolate(RankedEntry lower, RankedEntry upper) {
		if (upper.time == lower.time) {
			return new RankedEntry(time, lower.value);
		}
		double share = (double) (time - lower.time) / (upper.time - lower.time);
		return new RankedEntry(time, lower.value + share * (upper.value - lower.value));
	}
}

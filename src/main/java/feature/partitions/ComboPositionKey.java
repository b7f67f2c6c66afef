/*
 * Map key that pairs a partition with an aggregation, with the hash computed once at construction.
 */
package feature.partitions;

import feature.combo.position.ComboPositionAggregation;

import jutils.ErrorLog;

class ComboPositionKey {

	private final Partition session;
	private final ComboPositionAggregation aggregation;
	private final int hash;
	
	ComboPositionKey(Partition session_, ComboPositionAggregation aggregation_) {
		session = session_;
		aggregation = aggregation_;
		hash = ErrorLog.hash(session, aggregation);
	}

	@Override
	public int hashCode() {
		return hash;
	}

	@Override
	public boolean equals(Object obj) {
		
		if (this == obj) return true;
		if (obj == null) return false;
		if (getClass() != obj.getClass()) return false;
		ComboPositionKey other = (ComboPositionKey) obj;
		// The aggregation is compared by identity, while the partition is compared through
		// ErrorLog.areEqual.
		if (aggregation != other.aggregation) return false;
		return ErrorLog.areEqual(session, other.session);
	}
	
	
}

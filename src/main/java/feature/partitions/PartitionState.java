/*
 * Mutable holder of three UI flags: selector enabled, selector visible and partitions enabled,
 * each false until set. The grouping queries only read these flags. Global grouping follows
 * partitions enabled, and account grouping follows selector enabled. toString prints all three.
 */
package feature.partitions;

public class PartitionState {
	private boolean selectorEnabled;
	private boolean selectorVisible;
	private boolean partitionsEnabled;

	public boolean isSelectorEnabled() {
		return this.selectorEnabled;
	}

	public boolean isSelectorVisible() {
		return this.selectorVisible;
	}

	public boolean isPartitionsEnabled() {
		return this.partitionsEnabled;
	}

	/** Whether the portfolio may be grouped by partitions. */
	public boolean hasGlobalGrouping() {
		return isPartitionsEnabled();
	}

	/** Whether the account may be grouped by its partitions. */
	public boolean hasAccountGrouping() {
		// Selector visibility plays no part here; only the enabled flag counts.
		return isSelectorEnabled();
	}

	public void setSelectorEnabled(boolean enable) {
		this.selectorEnabled = enable;
	}

	public void setSelectorVisible(boolean enable) {
		this.selectorVisible = enable;
	}

	public void setPartitionsEnabled(boolean enable) {
		this.partitionsEnabled = enable;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("PartitionState [");
		builder.append("m_selectorEnabled=").append(this.selectorEnabled);
		builder.append(", m_selectorVisible=").append(this.selectorVisible);
		builder.append(", m_partitionsEnabled=").append(this.partitionsEnabled);
		builder.append("]");
		return builder.toString();
	}

}

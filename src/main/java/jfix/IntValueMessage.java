package jfix;

/**
 * Wraps an int. encode writes value() through SnapshotStore.appendValue.
 */
class IntValueMessage extends ValueMessage {
	public IntValueMessage(final int value) {
		super(value);
	}

	@Override
	void encode(final StringBuffer buffer) {
		SnapshotStore.appendValue(buffer, value());
	}
}

package jfix;

/**
 * Wraps an int. encode writes value() through SessionMessage.appendValue.
 */
class IntValueMessage extends ValueMessage {
	public IntValueMessage(final int value) {
		super(value);
	}

	@Override
	void encode(final StringBuffer buffer) {
		SessionMessage.appendValue(buffer, value());
	}
}

/*
 * One-way message of type 78 that carries a sequence number from a class-wide counter, along with
 * the timestamp passed to the constructor.
 */
package jfix;

public class SequencedMessage extends OneWayMessage {
	/**
	 * Shared by every instance and never reset, so the first message gets 1, the next gets 2, and
	 * so on.
	 */
	private static int counter = 1;

	private final int seq_no;

	private final long computerized_timestamp;

	public SequencedMessage(final long timestamp) {
		computerized_timestamp = timestamp;
		synchronized (getClass()) {
			seq_no = counter++;
		}
	}

	@Override
	public void encode(final StringBuffer buffer) {
		appendTag(buffer, 6040, 78);
		appendTag(buffer, 6556, seq_no);
		appendTag(buffer, 6066, computerized_timestamp);
	}
}

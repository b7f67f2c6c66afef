/*
 * One-way message that encodes the type tag 6040 with value 67, followed by the count under tag
 * 6143.
 */
package jfix;

public class CountMessage extends OneWayMessage {
	private int count;

	public CountMessage(final int count) {
		this.count = count;
	}

	@Override
	public void encode(final StringBuffer buffer) {
		appendTag(buffer, 6040, 67);
		appendTag(buffer, 6143, count);
	}
}

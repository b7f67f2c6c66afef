/*
 * One-way message of type 82 whose body is the text under tag 6616.
 */
package jfix;

public class TextMessage extends OneWayMessage {
	private final String text;

	public TextMessage(final String text) {
		this.text = text;
	}

	@Override
	public void encode(final StringBuffer buffer) {
		appendTag(buffer, 6040, 82);
		appendTag(buffer, 6616, text);
	}
}

/*
 * Session message of type 0 whose body is the id under tag 112; the tag is left out entirely when
 * the id is null.
 */
package jfix;

public class HeartBeatMessage extends SessionMessage {
	private final String id;

	public HeartBeatMessage(final String id) {
		super('0');
		this.id = id;
	}

	@Override
	public String toString() {
		return "HeartBeat " + id;
	}

	@Override
	public void encode(final StringBuffer buffer) {
		if (id != null)
			appendTag(buffer, 112, id);
	}
}

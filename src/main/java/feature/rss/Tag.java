package feature.rss;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * A news tag: the kind and the value that headlines are matched by, such as a ticker symbol or a
 * conid. A tag is in use while a batch holds it.
 */
public class Tag {
	private final String kind;
	private final String value;
	private final Set<TagBatch> users = new CopyOnWriteArraySet<TagBatch>();

	public Tag(String kind, String value) {
		this.kind = kind;
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	public void attach(TagBatch batch) {
		users.add(batch);
	}

	public void detach(TagBatch batch) {
		users.remove(batch);
	}

	public boolean isInUse() {
		return !users.isEmpty();
	}

	@Override
	public String toString() {
		return kind + ":" + value;
	}
}

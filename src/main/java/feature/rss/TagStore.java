package feature.rss;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import jclient.TagKey;

/**
 * The news tags in use, by the key of their owner, and the owners of each tag.
 */
public class TagStore {
	private final Map<TagKey, Set<Tag>> byKey = new HashMap<TagKey, Set<Tag>>();
	private final Map<Tag, Set<TagKey>> byTag = new HashMap<Tag, Set<TagKey>>();

	public TagStore(NewsTagServices services) {
	}

	public synchronized int size() {
		return byTag.size();
	}

	public synchronized Tag[] allTags() {
		return byTag.keySet().toArray(new Tag[0]);
	}

	public synchronized void addTag(TagKey key, Tag tag) {
		byKey.computeIfAbsent(key, k -> new LinkedHashSet<Tag>()).add(tag);
		byTag.computeIfAbsent(tag, t -> new LinkedHashSet<TagKey>()).add(key);
	}

	public synchronized Tag[] tagsFor(TagKey key) {
		Set<Tag> tags = byKey.get(key);
		return tags == null ? new Tag[0] : tags.toArray(new Tag[0]);
	}

	public synchronized Collection<TagKey> keysOf(Tag tag) {
		Set<TagKey> keys = byTag.get(tag);
		return keys == null ? new ArrayList<TagKey>() : new ArrayList<TagKey>(keys);
	}

	/** Drops the tag and returns the keys it was stored under. */
	public synchronized Collection<TagKey> removeTag(Tag tag) {
		Set<TagKey> keys = byTag.remove(tag);
		if (keys == null) {
			return new ArrayList<TagKey>();
		}
		for (TagKey k : keys) {
			Set<Tag> tags = byKey.get(k);
			if (tags != null) {
				tags.remove(tag);
				if (tags.isEmpty()) {
					byKey.remove(k);
				}
			}
		}
		return keys;
	}

	public synchronized void clear() {
		byKey.clear();
		byTag.clear();
	}

	public synchronized void describe(StringBuffer sb) {
		for (Map.Entry<TagKey, Set<Tag>> e : byKey.entrySet()) {
			sb.append(e.getKey()).append(" -> ").append(e.getValue()).append("\n");
		}
	}
}

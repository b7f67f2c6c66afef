package feature.rss;

import jclient.TagKey;

/**
 * Picks the tags that a subscriber of type T wants: those of the key it names, narrowed by
 * select.
 */
public interface TagSelector<T> {
	TagKey criteria();

	Tag[] select(Tag[] tags);
}

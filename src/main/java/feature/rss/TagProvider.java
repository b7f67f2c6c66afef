package feature.rss;

/** Gives the news services that tags are currently routed through. */
public interface TagProvider {
	NewsTagServices currentTags();
}

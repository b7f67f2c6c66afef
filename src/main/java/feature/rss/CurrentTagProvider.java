/*
 * Looks up the tag services from the current news services on every call.
 */
package feature.rss;

final class CurrentTagProvider implements TagProvider{

	@Override
	public NewsTagServices currentTags() {
		return CurrentNewsServices.current().services().tagServices();
	}
}

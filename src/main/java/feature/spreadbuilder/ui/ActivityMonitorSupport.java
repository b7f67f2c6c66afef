package feature.spreadbuilder.ui;

/**
 * Marks the package's own calls of the provider constructors that take it; it has no instances.
 */
final class ActivityMonitorSupport {
	private ActivityMonitorSupport() {
	}
}

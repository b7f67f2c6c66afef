package feature.wizard;

/**
 * Handed to wizard pages and states; called whenever their input changes, so that the wizard can
 * update its buttons.
 */
public interface Refreshable {
	void refresh();
}

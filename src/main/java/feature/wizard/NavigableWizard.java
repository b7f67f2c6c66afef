package feature.wizard;

/**
 * A wizard controller that moves the dialog on by itself; the dialog hands it its navigation when
 * it opens.
 */
public interface NavigableWizard {
	void setNavigation(WizardNavigation navigation);
}

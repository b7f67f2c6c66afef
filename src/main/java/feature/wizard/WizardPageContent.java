package feature.wizard;

import javax.swing.event.DocumentListener;

/**
 * A wizard page whose text fields refresh the page state as they are edited.
 */
public interface WizardPageContent {
	DocumentListener getDocumentListener();
}

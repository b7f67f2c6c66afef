/*
 * Tab layout hooks that route font, clear and show calls to the panel of a ProbLabController,
 * while visibility follows the app's UI settings.
 */
package feature.probabilitylab;

import java.awt.Font;

import veldaren.wintab.NoOpComponentLayout;

class ProbabilityLabTabHandler extends NoOpComponentLayout {

	final ProbLabController owner;

	ProbabilityLabTabHandler(ProbLabController controller) {
		owner = controller;
	}

	@Override
	public void setEditorFont(Font font) {
		// The new font goes to the panel first, and then the controller applies it to its own
		// parts.
		ProbLabController.getPanel(owner).updateFont(font);
		ProbLabController.applyFont(owner, font);
	}

	@Override
	public void clear() {
		ProbLabController.getPanel(owner).clearContent();
	}

	@Override
	public void show() {
		ProbLabController.getPanel(owner).showContent();
	}

	@Override
	public boolean isVisible() {
		return ProbLabController.sharedApp().getUiSettings().isEnabled();
	}
}

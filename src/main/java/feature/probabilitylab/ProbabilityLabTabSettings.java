/*
 * Tab layout hooks for a lab panel: a font change reapplies the panel's own font type, normal and
 * bigger, ignoring the font passed in. Clear and show do nothing, and visibility follows the UI
 * settings.
 */
package feature.probabilitylab;

import java.awt.Font;

import veldaren.wintab.NoOpComponentLayout;

class ProbabilityLabTabSettings extends NoOpComponentLayout {

	final ProbabilityLabPanel owner;
	
	ProbabilityLabTabSettings(ProbabilityLabPanel panel) {
		owner = panel;
	}

	@Override
	public void setEditorFont(Font font) {
		owner.applyFonts(owner.getFontType().font(), owner.getFontType().biggerFont());
	}

	@Override
	public void clear() {
	}

	@Override
	public void show() {
	}

	@Override
	public boolean isVisible() {
		return ProbabilityLabPanel.sharedApp().getUiSettings().isEnabled();
	}
}

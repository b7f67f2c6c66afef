/*
 * No-op layout that forwards editor font changes to the controller's view. It reports itself
 * visible only while the application display settings are enabled.
 */
package feature.volatilitylab.base;

import java.awt.Font;

import veldaren.wintab.NoOpComponentLayout;

class FontSettingsListener extends NoOpComponentLayout {
	final VolatilityLabController controller;

	FontSettingsListener(VolatilityLabController controller) {
		super();
		this.controller = controller;
	}

	@Override
	public void setEditorFont(Font font) {
		controller.getView().applyFont(font);
	}

	@Override
	public boolean isVisible() {
		// Read on every call, so it follows later changes to the display settings.
		return VolatilityLabController.getApp().getDisplaySettings().isEnabled();
	}
	
}

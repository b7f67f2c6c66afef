/*
 * Layout hook for the tab that sends editor font changes to the panel's analyzer GUI. It reports
 * itself visible only while the display settings have custom fonts enabled.
 */
package feature.performance.perfgraph;

import java.awt.Font;

import veldaren.wintab.NoOpComponentLayout;

class PerformanceGraphFontHandler extends NoOpComponentLayout {
	final PerformanceGraphTabable owner;

	PerformanceGraphFontHandler(PerformanceGraphTabable owner) {
		this.owner = owner;
	}

	@Override
	public void setEditorFont(Font font) {
		PerformanceGraphTabable.getPanel(owner).applyFont(font);
	}

	@Override
	public boolean isVisible() {
		return PerformanceGraphTabable.app().getDisplaySettings().isCustomFontEnabled();
	}
}

package feature.mutualfundcomparison;

import java.awt.Font;

import veldaren.wintab.FontListener;

/** This class applies font changes to the comparison panel. */
class ComparisonPanelFontListener extends FontListener {
	final MutualFundComparisonPanel panel;

	ComparisonPanelFontListener(MutualFundComparisonPanel panel) {
		super();
		this.panel = panel;
	}

	@Override
	public void setEditorFont(Font font) {
		// The editor font is applied to the whole comparison panel.
		panel.setFont(font);
	}
}

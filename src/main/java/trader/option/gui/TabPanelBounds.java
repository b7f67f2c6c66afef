/*
 * Titled tab container for the option trader page, drawn in the option trader font, which may
 * shrink to zero height.
 */
package trader.option.gui;

import feature.font.FontType;
import feature.ui.TitledPanel;

import java.awt.Component;
import java.awt.Dimension;

import trader.common.tag.ActionTag;

/**
 * tab container panel.
 */
class TabPanelBounds extends TitledPanel {

	final OptionTraderPage owner;

	TabPanelBounds(OptionTraderPage Page, ActionTag ACTION, boolean b, Component c) {
		super(ACTION, b, c);
		owner = Page;
	}

	@Override
	protected FontType getFontType() {
		return FontType.OPTION_TRADER;
	}

	@Override
	public Dimension getMinimumSize() {
		Dimension min = super.getMinimumSize();
		// When collapsed, the minimum height drops to zero so the layout can squeeze the panel
		// away. The minimum width stays as the base class reports it.
		if (isCollapsed())
			min.height = 0;
		return min;
	}
}

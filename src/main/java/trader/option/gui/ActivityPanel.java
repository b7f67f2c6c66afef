package trader.option.gui;

import java.awt.Component;

import feature.font.FontType;
import feature.ui.CollapsiblePanel;

import trader.common.tag.ActionTag;

/**
 * The collapsible section of the page that holds its activity.
 */
class ActivityPanel extends CollapsiblePanel {
	private static final long serialVersionUID = 1L;

	final OptionTraderPage page;

	ActivityPanel(OptionTraderPage page, ActionTag title, boolean expanded, Component content) {
		super(title, expanded, content);
		this.page = page;
		setFontType(FontType.OPTION_TRADER);
	}
}

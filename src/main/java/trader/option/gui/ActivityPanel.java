package trader.option.gui;

import java.awt.Component;
import java.awt.Dimension;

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

	/**
	 * While expanded, the section keeps the height that the page gives it (93 at first, grown to
	 * fit the selected tab), and never less than its tabs need: the other sections give way.
	 */
	@Override
	public Dimension getMinimumSize() {
		return isExpanded() ? getPreferredSize() : super.getMinimumSize();
	}

	@Override
	public Dimension getPreferredSize() {
		Dimension size = super.getPreferredSize();
		if (isExpanded()) {
			size.height = Math.max(size.height, super.getMinimumSize().height);
		}
		return size;
	}
}

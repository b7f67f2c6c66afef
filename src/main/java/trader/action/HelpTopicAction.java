package trader.action;

import java.awt.event.ActionEvent;

import javax.swing.Icon;

import trader.common.HelpPage;

/**
 * Shows a help page.
 */
public class HelpTopicAction extends ActionHandler2 {
	private final HelpPage m_page;

	public HelpTopicAction(HelpPage page) {
		super(page.getLabel());
		m_page = page;
	}

	@Override
	public void perform(ActionEvent event) {
		m_page.showHelp();
	}

	public Icon getIcon() {
		return (Icon) getValue(SMALL_ICON);
	}
}

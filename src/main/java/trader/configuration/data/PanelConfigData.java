package trader.configuration.data;

import javax.swing.JCheckBox;
import javax.swing.JComponent;

import belvalio.IContentProvider;

import trader.common.tag.ActionTag;

/**
 * The configuration page of the parts of a tool's panel.
 */
public class PanelConfigData extends ConfigPage {
	private static final ActionTag TITLE = new ActionTag("PANEL", "Panel");

	private final TraderConfig.PanelSettings m_panel;

	public PanelConfigData(TraderConfig.PanelSettings panel) {
		super(TITLE);
		m_panel = panel;
	}

	@Override
	public JComponent createContent(IContentProvider provider) {
		JCheckBox buttons = new JCheckBox("Button panel", m_panel.isButtonPanelVisible());
		buttons.addActionListener(e -> m_panel.setButtonPanelVisible(buttons.isSelected()));
		return buttons;
	}
}

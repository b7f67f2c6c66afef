package trader.configuration.data.button;

import javax.swing.DefaultListModel;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JScrollPane;

import belvalio.IContentProvider;

import trader.common.tag.ActionTag;
import trader.configuration.data.ConfigPage;

/**
 * The configuration page that lists a tool's buttons.
 */
public class ButtonsConfigData extends ConfigPage {
	private static final ActionTag TITLE = new ActionTag("BUTTONS", "Buttons");

	private final ButtonsMgr m_buttons;

	public ButtonsConfigData(ButtonsMgr buttons) {
		super(TITLE);
		m_buttons = buttons;
	}

	@Override
	public JComponent createContent(IContentProvider provider) {
		DefaultListModel<String> model = new DefaultListModel<>();
		for (ConfigurableButton button : m_buttons.getButtons()) {
			model.addElement(button.getLabel() == null ? button.getAction().getSimpleName() : button.getLabel().getText());
		}
		return new JScrollPane(new JList<>(model));
	}
}

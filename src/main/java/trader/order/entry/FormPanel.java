package trader.order.entry;

import java.awt.Component;
import java.awt.LayoutManager;

import javax.swing.JLabel;
import javax.swing.JPanel;

import ji18n.Language;

/**
 * A form: each field follows its label, laid out by the given layout.
 */
public class FormPanel extends JPanel {
	public FormPanel(LayoutManager layout) {
		super(layout);
	}

	/** Adds a field after the label whose text the key names. */
	@Override
	public Component add(String labelKey, Component field) {
		JLabel label = new JLabel(Language.get(labelKey));
		label.setLabelFor(field);
		add(label);
		return add(field);
	}
}

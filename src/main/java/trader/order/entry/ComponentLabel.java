package trader.order.entry;

import java.awt.Component;

import javax.swing.JLabel;

import ji18n.Language;

/**
 * The label of an entry field, whose text is looked up by its key.
 */
public class ComponentLabel extends JLabel {
	protected ComponentLabel(String key, Component component) {
		super(Language.get(key));
		setLabelFor(component);
	}
}

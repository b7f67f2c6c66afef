package trader.order.entry;

import java.awt.Component;
import java.awt.LayoutManager;

import javax.swing.JLabel;
import javax.swing.JPanel;

import trader.common.tag.ActionTag;

/**
 * A grid of rows, each a label followed by its components.
 */
public class LabeledGridPanel extends JPanel {
	public LabeledGridPanel(LayoutManager layout) {
		super(layout);
	}

	public void addRow(ActionTag label, Component... components) {
		JLabel text = new JLabel(label.getText());
		if (components.length > 0) {
			text.setLabelFor(components[0]);
		}
		add(text);
		for (Component component : components) {
			add(component);
		}
	}
}

package trader.configuration.gui;

import java.awt.Component;
import java.awt.Container;
import java.text.ParseException;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JFormattedTextField;
import javax.swing.JPanel;

import trader.common.tag.ActionTag;

/**
 * A panel of settings under a titled border; saveSettings writes what was typed into its fields.
 */
public class ConfigPanel extends JPanel {
	public ConfigPanel(ActionTag title) {
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		setBorder(BorderFactory.createTitledBorder(title.getText()));
	}

	/** Commits the text still being edited in the panel's fields; text that does not parse is left. */
	public void saveSettings() {
		commit(this);
	}

	private static void commit(Container container) {
		for (Component child : container.getComponents()) {
			if (child instanceof JFormattedTextField) {
				try {
					((JFormattedTextField) child).commitEdit();
				} catch (ParseException e) {
					// the field keeps its last valid value
				}
			} else if (child instanceof Container) {
				commit((Container) child);
			}
		}
	}
}

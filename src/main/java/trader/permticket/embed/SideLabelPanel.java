package trader.permticket.embed;

import java.awt.GridLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * The labels of the interactive ticket's order section, one under the other.
 */
public class SideLabelPanel extends JPanel {
	private static final long serialVersionUID = 1L;

	public SideLabelPanel(JComponent first, JComponent second, JComponent third) {
		super(new GridLayout(3, 1));
		add(first);
		add(second);
		add(third);
	}
}

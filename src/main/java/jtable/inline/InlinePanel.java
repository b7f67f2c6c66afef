package jtable.inline;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * Panel shown inside a table, under the row that is expanded inline.
 */
public class InlinePanel extends JPanel {
	private static final long serialVersionUID = 1L;

	public InlinePanel() {
		super(new BorderLayout());
	}
}

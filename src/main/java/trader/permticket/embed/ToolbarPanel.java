package trader.permticket.embed;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

import trader.permticket.header.HeaderView;

/**
 * The toolbar of a ticket, beside its header: the buttons and labels in a row, as high as the
 * header.
 */
public class ToolbarPanel extends JPanel {
	private static final long serialVersionUID = 1L;

	private final HeaderView m_header;
	private final ExtraPanel m_extraPanel;

	/**
	 * @param extraPanel the order state panel of the toolbar, or null
	 */
	public ToolbarPanel(HeaderView header, ExtraPanel extraPanel) {
		m_header = header;
		m_extraPanel = extraPanel;
		setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
	}

	@Override
	public Dimension getPreferredSize() {
		Dimension size = super.getPreferredSize();
		return new Dimension(size.width, Math.max(size.height, m_header.getPreferredSize().height));
	}

	public void applyFont(Font font) {
		setFont(font);
		for (Component child : getComponents()) {
			child.setFont(font);
		}
		if (m_extraPanel != null) {
			m_extraPanel.setFont(font);
		}
		reload();
	}

	public void reload() {
		revalidate();
		repaint();
	}
}

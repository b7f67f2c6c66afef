package trader.permticket.embed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseListener;

import javax.swing.JComponent;

import jclient.MarketDataContract;

import ji18n.Language;

/**
 * The light of a ticket's toolbar: a round lamp in the given colour. For a restricted contract
 * its tool tip names the contract; a click goes to the ticket's handler.
 */
public class LedPanel extends JComponent {
	private static final long serialVersionUID = 1L;
	private static final int DIAMETER = 10;

	private final MouseListener m_clickHandler;
	private Color m_ledColor;
	private Color m_backgroundColor;

	public LedPanel(MouseListener clickHandler) {
		m_clickHandler = clickHandler;
		addMouseListener(clickHandler);
		setPreferredSize(new Dimension(DIAMETER + 4, DIAMETER + 4));
	}

	public void setLedColor(Color color) {
		m_ledColor = color;
		repaint();
	}

	public void setBackgroundColor(Color color) {
		m_backgroundColor = color;
		repaint();
	}

	/** The restricted contract that the light warns of, or MarketDataContract.EMPTY for none. */
	public void setContract(MarketDataContract contract) {
		setToolTipText(MarketDataContract.isUndefined(contract) ? null : Language.get("Restricted") + " " + contract.getSymbol());
	}

	@Override
	protected void paintComponent(Graphics g) {
		Graphics2D g2 = (Graphics2D) g.create();
		try {
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			if (m_backgroundColor != null) {
				g2.setColor(m_backgroundColor);
				g2.fillRect(0, 0, getWidth(), getHeight());
			}
			if (m_ledColor != null) {
				g2.setColor(m_ledColor);
				g2.fillOval((getWidth() - DIAMETER) / 2, (getHeight() - DIAMETER) / 2, DIAMETER, DIAMETER);
			}
		} finally {
			g2.dispose();
		}
	}

	public void dispose() {
		removeMouseListener(m_clickHandler);
	}
}

package trader.permticket.embed;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JComponent;

import feature.font.FontType;

import jclient.AppContext;

import ji18n.Language;

import pelbetec.ConfigureOrderDefaultsAction;

import trader.permticket.OrderEntryMode;

/**
 * The buttons beside a ticket's header: the order presets, closing the ticket and, on the
 * interactive ticket, the order's settings outside the regular hours.
 */
public class HeaderButtons {
	private final JButton m_presetsButton;
	private final JButton m_closeButton;
	private final JButton m_overnightButton;

	public HeaderButtons(final EntryContext context, FontType fontType) {
		m_presetsButton = new JButton(new AbstractAction(Language.get("Presets")) {
			@Override
			public void actionPerformed(ActionEvent e) {
				new ConfigureOrderDefaultsAction().performAction(AppContext.getInstance(), m_presetsButton);
			}
		});
		m_closeButton = new JButton(new AbstractAction(Language.get("Close")) {
			@Override
			public void actionPerformed(ActionEvent e) {
				context.fire(OrderEvent.Type.CLOSE_REQUEST);
			}
		});
		if (context.getMode() == OrderEntryMode.MODE_3_BUY_SELL_INTERACTIVE) {
			m_overnightButton = new JButton(new AbstractAction(Language.get("Overnight")) {
				@Override
				public void actionPerformed(ActionEvent e) {
					context.fire(OrderEvent.Type.OVERNIGHT);
				}
			});
			m_overnightButton.setFont(fontType.font());
		} else {
			m_overnightButton = null;
		}
		m_presetsButton.setFont(fontType.font());
		m_closeButton.setFont(fontType.font());
	}

	public JComponent getPresetsButton() {
		return m_presetsButton;
	}

	public JComponent getSecondaryButton() {
		return m_closeButton;
	}

	/** The overnight button of the interactive ticket, or null on the others. */
	public JComponent getTertiaryButton() {
		return m_overnightButton;
	}

	public void destroy() {
		m_presetsButton.setAction(null);
		m_closeButton.setAction(null);
		if (m_overnightButton != null) {
			m_overnightButton.setAction(null);
		}
	}
}

package trader.order.confirm;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JPanel;

import trader.common.tag.ActionTag;

/**
 * The dialog in which the user confirms orders before they are sent.
 */
public class OrderConfirmDialog extends JDialog {
	private static final ActionTag SUBMIT = new ActionTag("SUBMIT", "Submit");
	private static final ActionTag CLOSE = new ActionTag("CLOSE", "Close");

	public OrderConfirmDialog(Window owner, OrderDetailsPanel details, ConfirmHandler handler) {
		super(owner, ModalityType.APPLICATION_MODAL);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(new SubmitAction(handler, SUBMIT).createButton());
		buttons.add(new CloseAction(this, CLOSE).createButton());
		getContentPane().add(details, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		pack();
		setLocationRelativeTo(owner);
	}
}

package trader.alert;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import jclient.AppContext;
import jclient.MarketDataContract;

import trader.alert.data.Alert;
import trader.alert.data.AlertSpec;

/**
 * Asks whether to set a price alert on a contract at a trigger price. A subclass names the alert
 * and finishes its spec; OK makes the alert.
 */
public abstract class PriceAlertDialog extends JDialog {
	private final MarketDataContract m_contract;
	private final double m_triggerPrice;
	private Alert m_alert;

	protected PriceAlertDialog(JFrame parent, MarketDataContract contract, double triggerPrice) {
		super(parent, true);
		m_contract = contract;
		m_triggerPrice = triggerPrice;
		setTitle(getHeading());
		JButton ok = new JButton("OK");
		ok.addActionListener(e -> {
			createAlert();
			dispose();
		});
		JButton cancel = new JButton("Cancel");
		cancel.addActionListener(e -> dispose());
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(ok);
		buttons.add(cancel);
		getContentPane().add(new JLabel(getHeading() + ": " + contract + " @ " + triggerPrice), BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		pack();
		setLocationRelativeTo(parent);
	}

	/** Makes the alert at the trigger price, as the subclass configures it. */
	void createAlert() {
		AlertSpec spec = new AlertSpec(m_triggerPrice);
		configure(spec);
		m_alert = getTrader().getApplicationFactory().getAlerts().createAlert(spec);
	}

	/** The alert made when the user said OK, else null. */
	public Alert getAlert() {
		return m_alert;
	}

	public MarketDataContract getContract() {
		return m_contract;
	}

	protected AppContext getTrader() {
		return AppContext.getInstance();
	}

	protected abstract String getHeading();

	protected abstract void configure(AlertSpec alert);
}

package pelbetec;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

import veldaren.massedit.MassEditOptionsPanel;
import veldaren.massedit.PriceEditPanel;

import trader.order.UpdatePricesParameters;

/** Displays a panel which displays settings for set order limit price action
 */
public class UpdatePricesPanel extends JPanel {
	
	private MassEditOptionsPanel massEditPanel;
	private PriceEditPanel priceEditPanel;
	
	/** Editor panel.  Fields track parameters. */
	public UpdatePricesPanel(UpdatePricesParameters params) {
		
		massEditPanel = new MassEditOptionsPanel(params);
		priceEditPanel =
			new PriceEditPanel(
				null,
				params,
				null,
				false,
				false,
				false);
		
		setLayout(
			new BoxLayout(
				this,
				BoxLayout.Y_AXIS));
		add(massEditPanel);
		add(priceEditPanel);
	}
	
	/** Returns validation message if parameters are invalid */
	public String getValidationMessage() {
		// The mass-edit message comes first, with the price-edit message appended after it.
		String msg = massEditPanel.getValidationMessage();
		msg =
			msg == null
				? priceEditPanel.getValidationMessage()
				: priceEditPanel.getValidationMessage() == null
					? msg
					: msg + priceEditPanel.getValidationMessage();
		return msg;
	}

	/**
	 * The price panel writes last, so its value wins wherever both panels set the same field.
	 */
	public void loadParameters(UpdatePricesParameters params) {
		massEditPanel.saveTo(params);
		priceEditPanel.saveTo(params);
	}
	
}

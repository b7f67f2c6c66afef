package ixnorel.multichart;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

import jutils.ErrorLog;

/**
 * Starts a product from its button; a product that is not installed is reported.
 */
class ProductButtonListener implements ActionListener {
	private final MultiChartsDialog dialog;
	private final MultiChartsMgr.ProductType productType;

	ProductButtonListener(MultiChartsDialog dialog, MultiChartsMgr.ProductType productType) {
		this.dialog = dialog;
		this.productType = productType;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		try {
			if (MultiChartsMgr.launch(productType)) {
				dialog.onCancel();
			} else {
				ErrorLog.showError(dialog, productType.productName() + " is not installed");
			}
		} catch (IOException ex) {
			ErrorLog.showError(dialog, productType.productName() + " could not be started: " + ex.getMessage());
		}
	}
}

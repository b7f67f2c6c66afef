package ixnorel.multichart;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

/**
 * Shows where an installed product is and its version.
 */
class DetailButtonListener implements ActionListener {
	private final MultiChartsDialog dialog;
	private final MultiChartsMgr.ProductType productType;

	DetailButtonListener(MultiChartsDialog dialog, MultiChartsMgr.ProductType productType) {
		this.dialog = dialog;
		this.productType = productType;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		JOptionPane.showMessageDialog(dialog, productType.productName() + "\n" + MultiChartsStatus.getInstallFolder(productType)
				+ "\n" + String.valueOf(MultiChartsStatus.getVersion(productType)));
	}
}

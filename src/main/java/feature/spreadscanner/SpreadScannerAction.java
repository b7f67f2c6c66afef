/*
 * Toolbar action that opens the configuration dialog for the scanner windows' configurable, keyed
 * by the spread scanner config label and owned by the given frame. createButton uses that label's
 * text as both tooltip and component name.
 */
package feature.spreadscanner;

import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JFrame;

import trader.action.ActionHandler;
import trader.common.factory.AppContextLocator;
import trader.common.tag.TimeTagLabels;

class SpreadScannerAction extends ActionHandler {

	final SpreadScannerWindows model;
	
	final JFrame frame;

	SpreadScannerAction(SpreadScannerWindows model,JFrame frame) {
		this.model = model;
		this.frame = frame;
	}

	@Override
	public void actionPerformed(ActionEvent e) {

		AppContextLocator.instance().getDialogs().showConfiguration(model.getConfigurable(), TimeTagLabels.SPREAD_SCANNER_CONFIG_DIALOG.getKey(),frame);

	}

	@Override
	public JButton createButton() {

		JButton button = super.createButton();

		button.setToolTipText(TimeTagLabels.SPREAD_SCANNER_CONFIG.getText());

		button.setName(TimeTagLabels.SPREAD_SCANNER_CONFIG.getText());

		return button;
	}

}

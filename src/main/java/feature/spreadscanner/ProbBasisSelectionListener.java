package feature.spreadscanner;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ProbBasisSelectionListener implements ActionListener {

	final SpreadScannerWindow window;

	ProbBasisSelectionListener(SpreadScannerWindow window) {
		this.window = window;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		SpreadScannerWindow.applyProbBasis(window);
	}
}

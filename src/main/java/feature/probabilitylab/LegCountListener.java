/*
 * Copies the leg count chosen in the controller's combo into the panel's options and, unless
 * ALT_FLOW is set, then brings the check box and the display mode in line with it.
 */
package feature.probabilitylab;

import feature.probabilitylab.model.LegCount;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LegCountListener implements ActionListener {
	final ProbLabController owner;

	LegCountListener(ProbLabController owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		LegCount count = (LegCount) ProbLabController.legCombo(owner).getSelectedItem();
		ProbLabController.panelOf(owner).getOptions().setLegCount(count);
		if (!ProbLabController.ALT_FLOW) {
			// A single leg that the options can't support unchecks both the check box and the
			// option, so the two stay in step.
			if (count == LegCount.ONE && !ProbLabController.panelOf(owner).getOptions().supportsSingleLeg()) {
				ProbLabController.checkboxOf(owner).setSelected(false);
				ProbLabController.panelOf(owner).getOptions().setChecked(false);
			}
			ProbLabController.viewOf(owner).getDisplay().setMode(ProbLabController.modeOf(ProbLabController.panelOf(owner).getModel().getCalcState()));
		}
	}
}

/*
 * Stepper that shifts the lab's calculation. Each press copies the current calculation, or the
 * base one when none is set, shifts the copy by direction × step size × step relative to the base,
 * and stores it in the panel's model.
 */
package feature.probabilitylab;

import feature.probabilitylab.calc.CalcNode;
import feature.probabilitylab.calc.Calculation;
import feature.probabilitylab.model.CalcState;

class ProbLabStepAdjuster extends StepperPanel {
	final ProbLabController owner;

	ProbLabStepAdjuster(ProbLabController owner) {
		this.owner = owner;
	}

	@Override
	protected void onIncrement(int step) {
		adjustByStep(+1, step);
	}

	@Override
	protected void onDecrement(int step) {
		adjustByStep(-1, step);
	}

	private void adjustByStep(int direction, int step) {
		CalcState model = ProbLabController.panelOf(owner).getModel().getCalcState();
		if (model == null) return;
		// A single step first refreshes the controller's active model, when one exists.
		if (ProbLabController.activeModel(owner) != null && step == 1) {
			ProbLabController.activeModel(owner).refresh();
		}
		double diff = model.getStepSize();
		Calculation oldReq = model.getCalculation();
		CalcNode base = model.getBaseCalculation();
		CalcNode source = oldReq;
		if (!ProbLabController.ALT_FLOW) {
			source = source == null ? base : oldReq;
		}
		Calculation req = Calculation.copyOf(source);
		// Example: with a step size of 0.5, a decrement of step 3 passes -1.5 to shift.
		req.shift(direction * diff * step, false, base);
		ProbLabController.panelOf(owner).getModel().setCalculation(req);
	}
}

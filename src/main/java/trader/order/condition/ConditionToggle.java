/*
 * Tells the hinted table wrapper which hint text to show and when, reading the panel's model
 * through ConditionPanel's static accessor.
 */
package trader.order.condition;

import veldaren.TableHintProvider;

import trader.common.tag.TimeTagLabels;

class ConditionToggle implements TableHintProvider {
	final ConditionPanel panel;

	ConditionToggle(ConditionPanel panel) {
		this.panel = panel;
	}

	@Override
	public String getHintText() {
		return TimeTagLabels.NO_CONDITIONS_HINT.text();
	}

	@Override
	public boolean isHintVisible() {
		boolean visible = ConditionPanel.getConditionModel(this.panel)
				.hasConditions();
		// With the flag false, the hint shows only when the model has no conditions.
		if (!ConditionPanel.inverted) {
			visible = !visible;
		}
		return visible;
	}
}

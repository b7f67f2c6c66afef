package trader.common;

import javax.swing.JCheckBox;

/**
 * Two check boxes of which one is always checked: unchecking one checks the other.
 */
class RadioGroup {
	RadioGroup(JCheckBox first, JCheckBox second) {
		first.addActionListener(new RadioSelectListener(this, first, second));
		second.addActionListener(new RadioSelectListener(this, second, first));
	}
}

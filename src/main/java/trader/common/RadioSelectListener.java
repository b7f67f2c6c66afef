package trader.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

/** Selects the second box when the first one is not selected, so one of them stays selected */
class RadioSelectListener implements ActionListener {
	final JCheckBox first;
	final JCheckBox second;
	final RadioGroup owner;
	RadioSelectListener(RadioGroup owner, JCheckBox first, JCheckBox second) {
		this.owner = owner;
		this.first = first;
		this.second = second;
	}

	public void actionPerformed(ActionEvent e) {
		JCheckBox cb = first;
		// Nothing to do while the first box is selected. Otherwise the second is forced on, so
		// neither is left unselected.
		if (cb.isSelected()) {
			return;
		}
		cb = second;
		
		cb.setSelected(true);
	}
}

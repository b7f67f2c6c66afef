/*
 * Handles an action for one curve dataset: if the dataset is not yet selected, it marks it
 * selected and tells the control center, then asks the application's contract service to show that
 * dataset's contract.
 */
package com.ib.nia.omed.view.volcurve;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.nia.omed.model.CurveDataset;
import com.ib.nia.omed.model.control.ControlCenter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ContractActionListener implements ActionListener {
	final CurveDataset bond;
	final CurveItemMenu owner;

	ContractActionListener(CurveItemMenu owner, CurveDataset bond) {
		this.owner = owner;
		this.bond = bond;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		if (!bond.isSelected()) {
			bond.setSelected(true);
			ControlCenter.getInstance().itemSelected(bond);
		}
		ContractID id = bond.getSource().getContract().getContractId();
		ControlCenter.getInstance().getApplication().getContractService().showContract(id);
	}
}

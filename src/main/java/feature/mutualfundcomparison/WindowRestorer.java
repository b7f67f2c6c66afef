/*
 * Restores a saved comparison window into its slot when the saved configuration allows it, using a
 * slot window factory named after the manager's panel name. Otherwise it only logs that the window
 * was skipped.
 */
package feature.mutualfundcomparison;

import jclient.SlotWindowFactory;

import belvalio.WindowConfiguration;

import jutils.ErrorLog;

import trader.common.SecondaryWindowSlot;
import trader.common.factory.MainWindowFactory;
import trader.common.factory.WindowRestoreCallback;

class WindowRestorer implements WindowRestoreCallback {
	final MutualFundComparisonWindowManager owner;

	WindowRestorer(MutualFundComparisonWindowManager owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onRestore(int slotId, WindowConfiguration conf, SecondaryWindowSlot slot) {
		if(conf.isRestorable() == true) {
			// The panel name is read at restore time, so it follows the tag for the user's current
			// mode.
			SlotWindowFactory factory = 
				new SlotWindowFactory(MainWindowFactory.getInstance()
						, slot
						, owner.getContractPanelName());
			MainWindowFactory.getInstance().getWindowRegistry().restoreWindow(slotId, factory, conf);
		}else {
			ErrorLog.log("Not restoring " + owner.getContractPanelName());
		}
	}	
}

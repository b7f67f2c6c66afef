/*
 * Brings the switch panel in line with the items its selection source currently offers. If the
 * switch is shown and no items are available, the switch is hidden and the panel rebuilt. If items
 * appear, the switch is shown and rebuilt; if it is already shown, only its available items are
 * swapped. With no items, the panel is rebuilt either when the filter is active and no selection
 * panel exists, or when the filter is inactive and one still exists. Each rebuild repacks the
 * window and revalidates its root pane.
 */
package scanner.sidecar.vehicle;

import veldaren.switchcomponent.AvailableItems;
import veldaren.switchcomponent.DefaultJSwitch;

class SwitchRefresher implements Runnable {
	
	final SwitchFilterPanel owner;
	
	SwitchRefresher(SwitchFilterPanel owner) {
		this.owner = owner;
	}
	
	public void run() {
		AvailableItems available = SwitchFilterPanel.selectionSourceOf(owner).getAvailable();
		
		if(SwitchFilterPanel.isSwitchShown(owner) && available.count() == 0) {
			SwitchFilterPanel.setSwitchShown(owner, false);
			owner.rebuild();
			SwitchFilterPanel.windowOf(owner).pack();
			SwitchFilterPanel.windowOf(owner).getRootPane().revalidate();
			return;
		}

		if(available.count() > 0) {
			if(!SwitchFilterPanel.isSwitchShown(owner)) {
				SwitchFilterPanel.setSwitchShown(owner, true);
			} else {
				// The switch is already shown; only its items change
				((DefaultJSwitch) SwitchFilterPanel.switchHolderOf(owner).getSwitch()).setAvailable(available);
				return;
			}
			owner.rebuild();
			SwitchFilterPanel.windowOf(owner).pack();
			SwitchFilterPanel.windowOf(owner).getRootPane().revalidate();
			return;
		} else if(owner.getFilter().isActive()) {
			if(SwitchFilterPanel.selectionPanelOf(owner) == null) {
				owner.rebuild();
				SwitchFilterPanel.windowOf(owner).pack();
				SwitchFilterPanel.windowOf(owner).getRootPane().revalidate();
			}
		} else if(SwitchFilterPanel.selectionPanelOf(owner) != null) {
			owner.rebuild();
			SwitchFilterPanel.windowOf(owner).pack();
			SwitchFilterPanel.windowOf(owner).getRootPane().revalidate();
		}
	}
}

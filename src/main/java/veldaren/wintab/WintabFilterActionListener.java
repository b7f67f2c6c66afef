/*
 * Applies a filter bar's selected filter when an action fires, then hands the bar's current result
 * to its listener.
 */
package veldaren.wintab;

import com.ib.jolt.util.Objects;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WintabFilterActionListener implements ActionListener {
	
	WintabFilterActionListener(WintabFilterBar panel) {
		this.owner = panel;
	}
	
	@Override
    public void actionPerformed(ActionEvent event) {
        String filter = WintabFilterBar.selectorOf(owner).getSelection();    
        // An unchanged filter stops here, so the state is not set and the listener is not fed
        // again.
        if (Objects.equals(filter, WintabFilterBar.stateOf(owner).getFilter())){
            return;
        }

        WintabFilterBar.stateOf(owner).setFilter(filter);
        
        WintabFilterBar.listenerOf(owner).consume( WintabFilterBar.resultOf(owner).getValue());
    }
    
	final WintabFilterBar owner;
}

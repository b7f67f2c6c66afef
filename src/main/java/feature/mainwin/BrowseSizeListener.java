/*
 * Carries browse-size changes from the size controls into the main frame.
 */
package feature.mainwin;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class BrowseSizeListener implements ChangeListener {
    final MainFrameSizeControls owner;
    
    BrowseSizeListener(MainFrameSizeControls owner) {
       this.owner = owner;
    }

    /**
     * Reads the browse-size model's current value and passes it to the owner's main frame through
     * static accessors on MainFrameSizeControls.
     */
    @Override
    public void stateChanged(ChangeEvent e) {
       MainFrameSizeControls.getMainFrame(owner).applySize(MainFrameSizeControls.getBrowseSizeModel(owner).getValue());
    }
 }

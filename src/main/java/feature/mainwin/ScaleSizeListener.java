/*
 * Carries scale-size changes from the size controls into the main frame.
 */
package feature.mainwin;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ScaleSizeListener implements ChangeListener {
    final MainFrameSizeControls owner;
    
    ScaleSizeListener(MainFrameSizeControls owner) {
       this.owner = owner;
    }

    /**
     * Reads the scale-size model's value and applies it to the owner's main frame.
     */
    @Override
    public void stateChanged(ChangeEvent changeevent) {
       MainFrameSizeControls.getMainFrame(owner).applySize(MainFrameSizeControls.getScaleSizeModel(owner).getValue());
    }
 }

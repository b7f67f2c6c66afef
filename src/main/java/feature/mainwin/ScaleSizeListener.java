package feature.mainwin;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Applies the scale size model's current value to the main frame on every change.
 */
class ScaleSizeListener implements ChangeListener {
    final DesktopUtils owner;
    
    ScaleSizeListener(DesktopUtils owner) {
       this.owner = owner;
    }

    @Override
    public void stateChanged(ChangeEvent changeevent) {
       DesktopUtils.getMainFrame(owner).applySize(DesktopUtils.getScaleSizeModel(owner).getValue());
    }
 }

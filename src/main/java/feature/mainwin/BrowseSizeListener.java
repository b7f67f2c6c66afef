package feature.mainwin;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Applies the browse size model's current value to the main frame on every change.
 */
class BrowseSizeListener implements ChangeListener {
    final DesktopUtils owner;
    
    BrowseSizeListener(DesktopUtils owner) {
       this.owner = owner;
    }

    @Override
    public void stateChanged(ChangeEvent e) {
       DesktopUtils.getMainFrame(owner).applySize(DesktopUtils.getBrowseSizeModel(owner).getValue());
    }
 }

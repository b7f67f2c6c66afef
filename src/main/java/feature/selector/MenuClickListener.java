/*
 * Mouse listener that, on each click, gets its owner's menu from FeaturePanelController and calls
 * showPopup on it.
 */
package feature.selector;

import java.awt.event.MouseEvent;

class MenuClickListener extends FeatureMouseAdapter {

    final FeaturePanelController owner;    
    MenuClickListener(FeaturePanelController owner) {
        this.owner = owner;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        FeaturePanelController.getMenu(owner).showPopup();
    }

}

/*
 * Mouse listener in which every click toggles the status panel of the application's main window.
 */
package feature.selector;

import java.awt.event.MouseEvent;

class FeatureClickListener extends FeatureMouseAdapter {

    final FeatureOwner owner;
    
    FeatureClickListener(FeatureOwner owner) {
        this.owner = owner;
    }

	@Override
	public void mouseClicked(MouseEvent e) {
		SelectorPanelBase.getApp().getMainWindow().getStatusPanel().toggle();
	}

}

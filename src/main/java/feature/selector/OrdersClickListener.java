/*
 * Mouse listener in which every click opens the main window's activity monitor on its orders
 * content.
 */
package feature.selector;

import feature.activitymonitor.ActivityMonitorContentType;

import java.awt.event.MouseEvent;

class OrdersClickListener extends FeatureMouseAdapter {

    final FeatureOwner owner;
    
    OrdersClickListener(FeatureOwner owner) {
        this.owner = owner;
    }

	@Override
	public void mouseClicked(MouseEvent e) {
		SelectorPanelBase.getApp().getMainWindow().getActivityMonitor().show(ActivityMonitorContentType.ORDERS);
	}

}

package feature.activitymonitor.ui;

import java.awt.BorderLayout;
import java.awt.Component;

import veldaren.plaf.blade.BladeView;

import trader.tab.Tab;

/**
 * The activity tab of a blade: it shows the tab's own component.
 */
public class ActivityMonitorView extends BladeView {

    private static final long serialVersionUID = 1L;

    public ActivityMonitorView(Tab tab) {
        super(tab);
        if (tab instanceof Component) {
            add((Component) tab, BorderLayout.CENTER);
        }
    }
}

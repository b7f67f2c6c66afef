package ia.altatec;


import ia.altatec.view.ClassicTab;

import jclient.ClientFrame;
import jclient.WindowDescriptor;

import trader.common.tag.ActionTag;
import trader.constrained.WindowLauncher;
import trader.tab.MultiTabFrame;
import trader.tab.TabPlacement;

/**
 * Opens the option modeling window: a classic tab over a new model.
 */
public class OptionModelView extends WindowLauncher {

    public static final String TAB_NAME = "Option_Model_View";

    @Override
    public ActionTag getActionTag() {
        return AppTheme.TITLE;
    }

    @Override
    public String getName() {
        return TAB_NAME;
    }

    /** Only multi-tab frames that already hold a classic tab qualify. */
    @Override
    protected boolean canShowIn(ClientFrame frame) {
        return frame instanceof MultiTabFrame && ((MultiTabFrame) frame).hasTab(ClassicTab.class);
    }

    @Override
    public void open(int windowNr, boolean replace) {
        openWindow(windowNr, getName(), new WindowDescriptor(getName()));
    }

    /**
     * Adds a classic tab for the content to the frame; null content starts empty.
     */
    public void show(MultiTabFrame tabFrame, AltaTecContent content) {
        AltaTecMain main = new AltaTecMain(content);
        ClassicTab tab = main.getContractPanel();
        // The tab is added, selected and refreshed before tabableReady, which looks up the frame.
        tabFrame.addTab(tab, TabPlacement.DEFAULT);
        tabFrame.selectComponent(tab.getTabComponent());
        tabFrame.refresh();
        tab.onTabableReady();
    }
}

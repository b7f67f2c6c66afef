/*
 * Collects the menus and frame actions that PortfolioMenus builds. It hands the menus out as a
 * fresh list and later binds the collected actions to one analysis frame.
 */
package ia.portfolio;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenu;

import veldaren.MenuGroup;

import calvarel.risknav.PortfolioAnalysisFrameIf;

class MenuBuilder implements MenuModel {
    private List<MenuGroup> menus = new ArrayList<MenuGroup>();
    private List<FrameAction> actions = new ArrayList<FrameAction>();

    MenuBuilder() {
    }

    /**
     * Returns a new list on each call, so callers can change it without touching the builder's
     * menus; MenuGroup entries are accepted as JMenu.
     */
    @Override
    public List<JMenu> getMenus() {
        return new ArrayList<JMenu>(menus);
    }

    /**
     * Gives the actions the analysis frame in the order they were added. When
     * PortfolioManager.stopped is set, only the first action is bound before the loop breaks.
     */
    @Override
    public void attachToFrame(PortfolioAnalysisFrameIf frame) {
        boolean stop = PortfolioManager.stopped;
        for (FrameAction action : actions) {
            action.setAnalysisFrame(frame);
            if (stop) {
                break;
            }
        }
    }

    void addAction(FrameAction action) {
        actions.add(action);
    }

    void addMenu(MenuGroup menu) {
        menus.add(menu);
    }
}

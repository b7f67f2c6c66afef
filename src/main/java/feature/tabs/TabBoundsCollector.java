/*
 * Tab visitor that grows the given rectangle in place to the union of itself and the bounds of
 * every tab it visits.
 */
package feature.tabs;

import java.awt.Rectangle;

class TabBoundsCollector implements TabVisitor {
    final DesktopTabContainer tabs;
    final Rectangle bounds;

    TabBoundsCollector(DesktopTabContainer tabs, Rectangle bounds) {
        this.tabs = tabs;
        this.bounds = bounds;
    }

    @Override
    public void visit(OpenTabHandle tab, String title) {
        bounds.add(tab.getBounds());
    }
}

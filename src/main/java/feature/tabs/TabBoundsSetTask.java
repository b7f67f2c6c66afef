package feature.tabs;

import java.awt.Rectangle;

/**
 * Gives every visited tab the same bounds.
 */
class TabBoundsSetTask implements TabVisitor {
    final DesktopTabContainer owner;
    final Rectangle bounds;

    TabBoundsSetTask(DesktopTabContainer owner, Rectangle bounds) {
        this.owner = owner;
        this.bounds = bounds;
    }

    @Override
    public void visit(OpenTabHandle tab, String title) {
        tab.setBounds(bounds);
    }
}

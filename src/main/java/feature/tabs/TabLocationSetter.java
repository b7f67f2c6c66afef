/*
 * Tab visitor that moves every visited tab to the same fixed x and y given at construction,
 * ignoring the title.
 */
package feature.tabs;

class TabLocationSetter implements TabVisitor {
    final DesktopTabContainer tabs;
    final int x;
    final int y;

    TabLocationSetter(DesktopTabContainer tabs, int x, int y) {
        this.tabs = tabs;
        this.x = x;
        this.y = y;
    }

    @Override
    public void visit(OpenTabHandle tab, String title) {
        tab.setLocation(x, y);
    }
}

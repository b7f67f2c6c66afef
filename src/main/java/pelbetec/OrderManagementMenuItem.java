/*
 * Menu item tracker for the advanced order management entry: visibility follows
 * ShowAdvancedOrderManagement availability, and enabled state follows whether that action is
 * allowed, both read fresh on each query.
 */
package pelbetec;

import javax.swing.JMenuItem;

import veldaren.MenuItemTracker;

class OrderManagementMenuItem extends MenuItemTracker
{
    final TradingMainMenu menu;
    
    OrderManagementMenuItem(final TradingMainMenu menu, final JMenuItem menuItem) {
        super(menuItem);
        this.menu = menu;
    }
    
    @Override
    public boolean isVisible() {
        return ShowAdvancedOrderManagement.isAvailable();
    }
    
    @Override
    public boolean isEnabled() {
        return ShowAdvancedOrderManagement.isAllowed();
    }
}

package feature.messages.orders;

import java.awt.Component;

import jclient.ClientContext;
import jclient.PageModel;
import jclient.Quote;

import pelbetec.HotkeyAction;
import pelbetec.HotkeyProvider;

/**
 * Tells whether a window shows orders that are still working, before it is closed.
 */
public final class OpenOrders {

    private OpenOrders() {
    }

    /**
     * @return true if the page of the frame has a row with an active order
     */
    public static boolean hasOrders(Component frame) {
        HotkeyProvider provider = HotkeyAction.findDescendant(HotkeyProvider.class, frame);
        PageModel page = provider == null || provider.getHotkeyHandler() == null ? null
            : provider.getHotkeyHandler().getPageModel();
        if (page == null) {
            return false;
        }
        for (ClientContext row : page.rows()) {
            Quote order = row.getQuote();
            if (order != null && order.isActive()) {
                return true;
            }
        }
        return false;
    }
}

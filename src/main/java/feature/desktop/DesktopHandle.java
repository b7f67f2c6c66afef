package feature.desktop;

import jclient.AppContext;

import trader.configuration.data.QuoteElement;
import trader.tab.MultiTabFrame;

/**
 * The registration of a tool window with the desktop under the key of the instrument it shows,
 * until it is destroyed.
 */
public class DesktopHandle {
    private final String key;

    public DesktopHandle(MultiTabFrame window, QuoteElement element) {
        key = element.getKey();
        AppContext.getInstance().getDesktop().register(key, window);
    }

    public void destroy() {
        AppContext.getInstance().getDesktop().unregister(key);
    }
}

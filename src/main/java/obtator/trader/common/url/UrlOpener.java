package obtator.trader.common.url;

import java.awt.Component;

/**
 * Opens a web address on behalf of a component, which parents any error message.
 */
public interface UrlOpener {
    void open(Component owner);
}

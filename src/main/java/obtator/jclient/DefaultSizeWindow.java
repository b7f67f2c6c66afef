package obtator.jclient;

import java.awt.Dimension;

/**
 * A window that opens with a size of its own rather than its packed size.
 */
public interface DefaultSizeWindow {
    Dimension getDefaultWindowSize();
}

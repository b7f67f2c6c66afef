package obtator.veldaren;

import java.awt.Window;

/**
 * Something that is shown in a window and hands that window out.
 */
public interface WindowProvider {
    Window asWindow();
}

package obtator.veldaren;

import java.awt.Container;

/**
 * A window part that holds its own content pane.
 */
public interface ContentPaneOwner {
    Container getContentPane();
}

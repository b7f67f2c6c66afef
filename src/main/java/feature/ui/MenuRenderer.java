package feature.ui;

import javax.swing.JComponent;

/**
 * Gives the items of a menu their looks before the menu shows.
 */
public interface MenuRenderer {

    void render(JComponent item);
}

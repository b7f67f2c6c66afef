/*
 * Holds the lineup background color, an inline style string and the shared state flag that the
 * lineup classes read at the start of their methods. applyBackground paints a whole component tree
 * with that background, recursing into every container.
 */
package feature.lineup;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;

import javax.swing.JScrollPane;

import jutils.UiColors;

public final class LineupTheme {
    // Main background color
    public static final Color BACKGROUND = UiColors.BACKGROUND;
    // Inline style with the background color
    public static final String BACKGROUND_STYLE = "background-color: #21210D";
    // Shared state flag; normal operation expects zero
    public static int state;

    /**
     * Applies the theme background color to a component and its children.
     */
    public static void applyBackground(Component component) {
        int flag = state;
        component.setBackground(BACKGROUND);
        boolean isContainer = component instanceof JScrollPane;
        Component target;
        check: {
            if (flag == 0) {
                // A JScrollPane also gets its viewport colored, because the viewport paints over
                // the pane's own background.
                if (isContainer) {
                    ((JScrollPane) component).getViewport().setBackground(BACKGROUND);
                }
                target = component;
                if (flag != 0) {
                    break check;
                }
                isContainer = target instanceof Container;
            }
            if (!isContainer) {
                return;
            }
            target = component;
        }
        Container containerComponent = (Container) target;
        // The walk is depth first over every child. A JScrollPane is also a Container, so its
        // viewport and view are colored again through this loop.
        for (int index = 0; index < containerComponent.getComponentCount(); index++) {
            Component childComponent = containerComponent.getComponent(index);
            applyBackground(childComponent);
            if (flag != 0) {
                break;
            }
        }
    }

}

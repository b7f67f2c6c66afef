package obtator.veldaren.plaf;

import java.awt.Color;

/**
 * A component that paints its own background color instead of the one of the look and feel.
 */
public interface ColorAwareComponent {
    /** The background that the component paints, or null when it uses the default. */
    Color getCustomBackground();
}

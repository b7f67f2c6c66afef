/*
 * Hands out colors from a fixed cycle of six, skipping any color marked used. When the cycle runs
 * out, the index and the used set are cleared together, so every color becomes available again.
 * Instances come only through the package constructor that takes a marker.
 */
package feature.probabilitylab;

import java.awt.Color;
import java.util.HashSet;
import java.util.Set;

class ProbabilityLabColorPool {

    private static final Color[] COLORS = new Color[]{
            Color.PINK,
            Color.MAGENTA,
            Color.YELLOW,
            Color.RED,
            Color.CYAN,
            Color.GREEN
    };

    private final Set<Color> usedColors = new HashSet<Color>();
    private int nextIndex = 0;

    private ProbabilityLabColorPool() {
    }

    public Color nextColor() {
        Color result = this.takeNextColor();

        // If all six colors are marked used, the pulls walk from PINK to GREEN; the next pull
        // finds the index at 6, resets and clears the set, so the loop stops at PINK.
        while (this.usedColors.contains(result)) {
            result = this.takeNextColor();
            if (ProbLabController.flag) {
                break;
            }
        }

        return result;
    }

    public void markUsed(Color color) {
        this.usedColors.add(color);
    }

    private Color takeNextColor() {

        // all colors handed out: start over with a clean set
        if (ProbLabController.flag
                || this.nextIndex == COLORS.length) {
            this.reset();
        }
        return COLORS[this.nextIndex++];
    }

    public void reset() {
        this.nextIndex = 0;
        this.usedColors.clear();
    }

    ProbabilityLabColorPool(ColorPoolConstructorMarker unused) {
        this();
    }
}

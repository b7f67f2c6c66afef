package feature.probabilitylab;

import java.awt.Color;

/**
 * The colors of the labs' panels, which are drawn white on black.
 */
public final class LabColors {
    /** The foreground of a title on a lab panel. */
    public static final Color TITLE_FOREGROUND = Color.WHITE;

    private LabColors() {
    }
}

package veldaren.wintab;

import java.awt.Dimension;
import java.awt.Font;

/**
 * Interface for defining methods to alter or manage layout for specified components
 */
public interface ComponentLayout {
    /**
     * Shared instance: always visible, does nothing, and reports a null preferred size.
     */
    ComponentLayout NO_OP = new NoOpComponentLayout();

    boolean isVisible ();
    void setEditorFont (Font font);
    void clear ();
    void show ();
    void hide ();
    void layout ();
    /**
     * May return null, as NO_OP does.
     */
    Dimension getPreferredSize ();
}

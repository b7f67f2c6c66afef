package jtoolbar;

/**
 * A toolbar drawn in the client's own style, with its own font.
 */
public interface StyledToolbar {
    /** The font, as {@link java.awt.Font#decode} reads it, such as "Dialog-PLAIN-12". */
    String getFontSpec();
}

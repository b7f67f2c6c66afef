package jtable.layout;

/**
 * A renderer that can switch to rendering its preferred content, used when measuring
 * ideal column widths.
 */
public interface PreferredContentRenderer {

    /**
     * Switches rendering of the preferred content on or off.
     * <p>
     * 
     * @param argument
     *            {@code true} to render the preferred content.
     */
    void renderPreferredContent(boolean argument);
}

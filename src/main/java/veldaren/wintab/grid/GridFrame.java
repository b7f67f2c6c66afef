package veldaren.wintab.grid;

/**
 * A window that shows a grid, with a title and a subtitle.
 */
public interface GridFrame
{
    void setTitle(String title);

    /**
     * Sets the line under the title; null shows none.
     */
    void setSubtitle(String subtitle);
}

package veldaren;

import java.awt.Color;

/**
 * The colors of a collapsible panel: of its header and of its content.
 */
public interface PanelStyle
{
    Color getHeaderBackground();

    Color getContentBackground();
}

package veldaren.sidecar;

import javax.swing.Icon;

import feature.font.FontType;

/**
 * What the collapsible sections of a sidecar take their fonts and state icons from.
 */
public interface SidecarZippyHost
{
    FontType getFontSet();

    /**
     * Returns the icon that shows the state of a section, drawn as the host wants it.
     */
    Icon decorateIcon(Icon icon);
}

/*
 * Overflow toolbar action that holds the entries that do not fit on the toolbar, under the
 * localized More_Icons label. When the host toolbar is not styled, the button gets a small arrow
 * icon drawn in a UIManager color chosen by the owner's alternate-style flag, and in customize
 * mode its tooltip is cleared. The package-private constructor takes an AccessMarker, ignores it
 * and delegates to the private one.
 */
package trader.common;

import java.awt.Color;

import javax.swing.UIManager;

import ji18n.Language;

import jtoolbar.JtsToolbar;
import jtoolbar.ToolbarAction;
import jtoolbar.ToolbarEntry;

import veldaren.plaf.ArrowIcons;

/** Toolbar button that holds the items that do not fit on the toolbar */
public final class MoreIconsButton extends ToolbarAction {
    final ToolbarOverflowListener owner;
    private MoreIconsButton(ToolbarOverflowListener owner, ToolbarEntry[] items, boolean customizeMode) {
        super(null, null, Language.get("More_Icons"), items);
        this.owner = owner;
        // A styled host skips both the arrow icon and the tooltip change.
        if (isStyled())
            return;
        Color foreground = UIManager.getColor(ArrowIcons.getColorKey(ToolbarOverflowListener.isAlternateStyle(owner)));
        getButton().setIcon(ArrowIcons.createArrow(foreground, 8, 6));
        if (customizeMode)
            ComponentUtil.setTooltip(getButton(), (String) null);
		}

    MoreIconsButton(ToolbarOverflowListener owner, ToolbarEntry[] items, boolean customizeMode, AccessMarker marker) {
        this(owner, items, customizeMode);
    }

    /**
     * Returns true only when the owner's host is a JtsToolbar that reports itself styled; any
     * other host, including null, gives false.
     */
    @Override public boolean isStyled() {
        if (!(ToolbarOverflowListener.getHost(owner) instanceof JtsToolbar))
            return false;
        return ((JtsToolbar)ToolbarOverflowListener.getHost(owner)).isStyled() ? true : false;
    }

    @Override
    public void destroy() {
        // nothing to release
    }
}

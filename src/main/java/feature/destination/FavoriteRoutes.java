package feature.destination;

import java.awt.Color;

import javax.swing.Icon;

import veldaren.table.RouteListPanel;
import veldaren.table.RouteNode;

import jutils.UiColors;

import trader.common.ActionKey;

/**
 * How the favourite routes show in a route list: the icons of favourite and other routes, and the
 * background of marked ones.
 */
public final class FavoriteRoutes {
    public static final Icon FAVORITE_ICON = new ActionKey("FAVORITE_ROUTE").getIcon();
    public static final Icon NON_FAVORITE_ICON = new ActionKey("NON_FAVORITE_ROUTE").getIcon();
    public static final Color MARKED_BACKGROUND = UiColors.MARKER;

    private FavoriteRoutes() {
    }

    /**
     * Only destinations can be made favourites, and only while the mouse is over the list.
     */
    public static boolean isEditable(RouteNode node, RouteListPanel panel) {
        return node instanceof Destination && panel.isHovering();
    }
}

package veldaren.plaf;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.UIManager;
import javax.swing.border.Border;

/**
 * The named colors of the theme ("MosaicUIColors.background" and the like). A color that the
 * look and feel puts in the UI defaults under the same key wins over the theme's own value.
 */
public final class ThemeColors
{
    private static final Map<String, Color> COLORS = new HashMap<String, Color>();

    static
    {
        String[][] table = {
            {"MosaicUIColors.background", "1e1e1e"},
            {"MosaicUIColors.foreground", "dcdcdc"},
            {"MosaicUIColors.gridColor", "3c3c3c"},
            {"MosaicUIColors.tableHeaderForeground", "b4b4b4"},
            {"MosaicUIColors.anchorWindowBg", "2a2a2a"},
            {"MosaicUIColors.frozenTable.separator", "505050"},
            {"MosaicUIColors.fyiSidecar.fg", "dcdcdc"},
            {"MosaicUIColors.fyiSidecar.readMsgFg", "8c8c8c"},
            {"MosaicUIColors.fyiSidecar.declaimersFg", "a0a0a0"},
            {"MosaicUIColors.fyiSidecar.typeFg", "b4b4b4"},
            {"MosaicUIColorsHtmlLink.foreground", "5aa0ff"},
            {"MosaicUIColors.investment.fg", "dcdcdc"},
            {"MosaicUIColors.investment.selectorBg", "282828"},
            {"MosaicUIColors.investment.selectorFg", "dcdcdc"},
            {"MosaicUIColors.investment.selectorHighlightBg", "37507a"},
            {"MosaicUIColors.investment.selectorHighlightFg", "ffffff"},
            {"MosaicUIColors.ledColor", "3c8c3c"},
            {"MosaicUIColors.ledTextColor", "ffffff"},
            {"MosaicUIColors.ledInactiveUp", "505050"},
            {"MosaicUIColors.ledInactiveBottom", "3c3c3c"},
            {"MosaicUIColors.ledWithOutlineMouseOver", "646464"},
            {"MosaicUIColors.ledWithOutlinePressed", "282828"},
            {"MosaicUIColors.oeBackground", "232323"},
            {"MosaicUIColors.oeButtonBorder", "646464"},
            {"MosaicUIColors.oeButtonGradientFrom", "4b4b4b"},
            {"MosaicUIColors.oeButtonGradientTo", "323232"},
            {"MosaicUIColors.oeButtonReferenceBackground", "2d2d2d"},
            {"MosaicUIColors.oeInteractiveNoneBackground", "232323"},
            {"MosaicUIColors.oeInteractiveBuyBackground", "1e3250"},
            {"MosaicUIColors.oeInteractiveSellBackground", "501e1e"},
            {"MosaicUIColors.plusIconBg", "2d2d2d"},
            {"MosaicUIColors.plusIconFg", "dcdcdc"},
            {"MosaicUIColors.plusIconTextColor", "dcdcdc"},
            {"MosaicUIColors.plusIconColor", "5aa0ff"},
            {"MosaicUIColors.plusIconMoreButtonBg", "3c3c3c"},
            {"MosaicUIColors.plusIconRolloverFrom", "505050"},
            {"MosaicUIColors.plusIconRolloverTo", "3c3c3c"},
            {"MosaicUIColors.selectionBackground", "37507a"},
            {"MosaicUIColors.selectionForeground", "ffffff"},
            {"MosaicUIColors.bladeBackground", "2a2a2a"},
            {"MosaicUIColors.groupBackground", "2d2d2d"},
            {"MosaicUIColors.groupRowBackground", "282828"},
            {"MosaicUIColors.header", "323232"},
        };
        for (String[] row : table)
            COLORS.put(row[0], new Color(Integer.parseInt(row[1], 16)));
    }

    public static final Color BACKGROUND = get("MosaicUIColors.background");
    public static final Color FOREGROUND = get("MosaicUIColors.foreground");
    public static final Color GRID = get("MosaicUIColors.gridColor");
    /** A line border in the grid color. */
    public static final Border BORDER = BorderFactory.createLineBorder(GRID);

    private ThemeColors()
    {
    }

    /**
     * Returns the color of the key, or the fallback when neither the look and feel nor the theme
     * knows the key.
     */
    public static Color lookup(String key, Color fallback)
    {
        Color c = UIManager.getColor(key);
        if (c == null)
            c = COLORS.get(key);
        return c != null ? c : fallback;
    }

    /**
     * Returns the color of the key; an unknown key gives the theme's foreground.
     */
    public static Color getColor(String key)
    {
        return lookup(key, COLORS.get("MosaicUIColors.foreground"));
    }

    public static Color get(String key)
    {
        return getColor(key);
    }
}

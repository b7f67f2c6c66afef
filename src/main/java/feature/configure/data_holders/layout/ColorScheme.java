/*
 * Pairs an action tag with an array of colors, and builds two shared instances once in a static
 * block: a primary scheme with three colors and a secondary scheme with two.
 */
package feature.configure.data_holders.layout;

import java.awt.Color;

import jutils.IconKind;
import trader.common.tag.ActionTag;
import trader.common.tag.TimeTagLabels;

public class ColorScheme
{
    public static final ColorScheme PRIMARY_STYLE;
    public static final ColorScheme SECONDARY_STYLE;
    private final ActionTag tag;
    private final Color[] colors;

    public ActionTag getTag() {
        return tag;
    }

    /**
     * Returns the stored array itself, so a caller that changes an element changes the shared
     * scheme as well.
     */
    public Color[] getColors() {
        return colors;
    }

    public ColorScheme(ActionTag tag, Color[] colors) {
        this.tag = tag;
        this.colors = colors;
    }

    static {
        PRIMARY_STYLE = new ColorScheme(TimeTagLabels.PRIMARY_TAG, new Color[]{IconKind.PRIMARY_FILL, IconKind.PRIMARY_ACCENT, IconKind.PRIMARY_OUTLINE});
        SECONDARY_STYLE = new ColorScheme(TimeTagLabels.SECONDARY_TAG, new Color[]{IconKind.SECONDARY_FILL, IconKind.SECONDARY_OUTLINE});
    }
}

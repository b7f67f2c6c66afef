package feature.portfolio_builder.ui.tile_control;

import java.text.DecimalFormat;

/**
 * The number formats of the portfolio builder tiles. They are used on the event thread.
 */
public final class TileFormats {

    /** A whole amount with grouping, such as 12,500. */
    public static final DecimalFormat NUMBER = new DecimalFormat("#,##0");

    /** A value with up to two decimals and grouping, such as 1,234.5. */
    public static final DecimalFormat DEFAULT_FORMAT = new DecimalFormat("#,##0.##");

    private TileFormats() {
    }
}

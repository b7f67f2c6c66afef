package cybezo.settings;

/**
 * The colors of one chart: its series, its up, down and unchanged bars with their borders, and its
 * crosshair. Each starts at its default and can be changed.
 */
public class ChartColorMgr {

    /** The background of chart tooltips. */
    public static final ConstantChartColor tooltipBackground = ConstantChartColor.TOOLTIP_BACKGROUND;

    private final AdjustableChartColor m_primaryColor = new AdjustableChartColor(ConstantChartColor.PRIMARY_SERIES);
    private final AdjustableChartColor m_secondaryColor = new AdjustableChartColor(ConstantChartColor.SECONDARY_SERIES);
    private final AdjustableChartColor m_upColor = new AdjustableChartColor(ConstantChartColor.UP);
    private final AdjustableChartColor m_downColor = new AdjustableChartColor(ConstantChartColor.DOWN);
    private final AdjustableChartColor m_neutralColor = new AdjustableChartColor(ConstantChartColor.NEUTRAL);
    private final AdjustableChartColor m_upBorderColor = new AdjustableChartColor(ConstantChartColor.UP_BORDER);
    private final AdjustableChartColor m_downBorderColor = new AdjustableChartColor(ConstantChartColor.DOWN_BORDER);
    private final AdjustableChartColor m_neutralBorderColor = new AdjustableChartColor(ConstantChartColor.NEUTRAL_BORDER);
    private final AdjustableChartColor m_crosshairColor = new AdjustableChartColor(ConstantChartColor.CROSSHAIR);
    private final AdjustableChartColor m_background = new AdjustableChartColor(ConstantChartColor.BACKGROUND);

    /** The background of the chart. */
    public AdjustableChartColor getBackground() {
        return m_background;
    }

    public AdjustableChartColor getPrimaryColor() {
        return m_primaryColor;
    }

    public AdjustableChartColor getSecondaryColor() {
        return m_secondaryColor;
    }

    public AdjustableChartColor getUpColor() {
        return m_upColor;
    }

    public AdjustableChartColor getDownColor() {
        return m_downColor;
    }

    public AdjustableChartColor getNeutralColor() {
        return m_neutralColor;
    }

    public AdjustableChartColor getUpBorderColor() {
        return m_upBorderColor;
    }

    public AdjustableChartColor getDownBorderColor() {
        return m_downBorderColor;
    }

    public AdjustableChartColor getNeutralBorderColor() {
        return m_neutralBorderColor;
    }

    public AdjustableChartColor getCrosshairColor() {
        return m_crosshairColor;
    }
}

package cybezo.settings;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;

/**
 * A default chart color, known by a fixed id. Adjustable colors keep the id of their default, so
 * that they can be reset to it.
 */
public final class ConstantChartColor extends ChartDisplayColor {
    private static final long serialVersionUID = 1L;
    private static final Map<Integer, ConstantChartColor> BY_ID = new HashMap<Integer, ConstantChartColor>();

    public static final ConstantChartColor PRIMARY_SERIES = new ConstantChartColor(1, new Color(0, 0, 190), Color.BLACK);
    public static final ConstantChartColor SECONDARY_SERIES = new ConstantChartColor(2, new Color(190, 0, 0), Color.DARK_GRAY);
    public static final ConstantChartColor HIGH_PIVOT = new ConstantChartColor(3, new Color(0, 150, 0), new Color(0, 150, 0));
    public static final ConstantChartColor LOW_PIVOT = new ConstantChartColor(4, new Color(200, 0, 0), new Color(200, 0, 0));
    public static final ConstantChartColor blue = new ConstantChartColor(5, Color.BLUE, Color.BLUE);
    public static final ConstantChartColor orange = new ConstantChartColor(6, Color.ORANGE, Color.ORANGE);
    public static final ConstantChartColor UP = new ConstantChartColor(7, new Color(0, 160, 0), Color.WHITE);
    public static final ConstantChartColor DOWN = new ConstantChartColor(8, new Color(210, 0, 0), Color.BLACK);
    public static final ConstantChartColor NEUTRAL = new ConstantChartColor(9, Color.GRAY, Color.GRAY);
    public static final ConstantChartColor UP_BORDER = new ConstantChartColor(10, new Color(0, 110, 0), Color.BLACK);
    public static final ConstantChartColor DOWN_BORDER = new ConstantChartColor(11, new Color(140, 0, 0), Color.BLACK);
    public static final ConstantChartColor NEUTRAL_BORDER = new ConstantChartColor(12, Color.DARK_GRAY, Color.BLACK);
    public static final ConstantChartColor CROSSHAIR = new ConstantChartColor(13, Color.GRAY, Color.GRAY);
    public static final ConstantChartColor TOOLTIP_BACKGROUND = new ConstantChartColor(14, new Color(255, 255, 225), Color.WHITE);
    public static final ConstantChartColor BACKGROUND = new ConstantChartColor(15, Color.BLACK, Color.WHITE);

    private final int m_id;

    private ConstantChartColor(int id, Color screenColor, Color printColor) {
        super(screenColor, printColor);
        m_id = id;
        BY_ID.put(id, this);
    }

    public int getId() {
        return m_id;
    }

    /** The default color of the id; the primary series color for an id that is not known. */
    public static ConstantChartColor forId(int id) {
        ConstantChartColor color = BY_ID.get(id);
        return color == null ? PRIMARY_SERIES : color;
    }

    /** Defaults do not change. */
    @Override
    public void setScreenColor(Color color) {
    }

    /** Defaults do not change. */
    @Override
    public void setPrintColor(Color color) {
    }
}

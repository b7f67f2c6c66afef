package feature.partitions.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.RenderingHints;

import javax.swing.Icon;

import jclient.ClientContext;

import veldaren.plaf.BaseColumnStyle;

/**
 * Draws the drill-down icons of the partition rows, sized from the row font: a triangle pointing
 * down for an expanded row and right for a collapsed one, a small square for a drill-down without
 * details, and nothing for a row without drill-down.
 */
public class IconFactory {
    private static final int INDENT_STEP = 8;
    private static final int GAP = 4;

    private Color m_lineColor = Color.LIGHT_GRAY;
    private Color m_fillColor = Color.LIGHT_GRAY;
    private int m_size = 9;

    /** The colour of the icons on the page: muted in model view. */
    public static Color colorFor(PartitionPage page) {
        return BaseColumnStyle.getColor(page.isModelView() ? "MosaicUIColors.fyiSidecar.readMsgFg" : "MosaicUIColors.foreground");
    }

    /** Gives a new balance row the icon of a row without details. */
    public static void decorate(ColumnRow row) {
        row.getRowModel().setIconType(IconType.EMPTY);
    }

    public void setLineColor(Color color) {
        m_lineColor = color;
    }

    public void setFillColor(Color color) {
        m_fillColor = color;
    }

    /** The indent of each level. */
    public int indentStep() {
        return INDENT_STEP;
    }

    /** The icon of the row, or null when it has none. */
    public Icon iconFor(PartitionRow row) {
        return iconOf(row.iconState().getIconType());
    }

    /** The width that the row's icon takes, with the gap after it. */
    public int iconWidth(ClientContext row) {
        return row instanceof PartitionRow && iconFor((PartitionRow) row) != null ? m_size + GAP : 0;
    }

    /**
     * The icon of the row in the font's size. A drill-down state starting with 'e' is an open
     * group, drawn expanded.
     */
    public Icon createIcon(PartitionRow row, Font font, String drillDownState) {
        m_size = Math.max(7, font.getSize() * 3 / 4);
        IconType type = row.iconState().getIconType();
        if (type == IconType.COLLAPSED && drillDownState != null && drillDownState.startsWith("e")) {
            type = IconType.EXPANDED;
        }
        return iconOf(type);
    }

    private Icon iconOf(IconType type) {
        switch (type) {
            case EXPANDED:
            case COLLAPSED:
            case EMPTY:
                return new RowIcon(type, m_size, m_lineColor, m_fillColor);
            default:
                return null;
        }
    }

    private static final class RowIcon implements Icon {
        private final IconType m_type;
        private final int m_size;
        private final Color m_line;
        private final Color m_fill;

        RowIcon(IconType type, int size, Color line, Color fill) {
            m_type = type;
            m_size = size;
            m_line = line;
            m_fill = fill;
        }

        @Override
        public void paintIcon(Component c, Graphics g, int x, int y) {
            Graphics2D g2 = (Graphics2D) g.create();
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            int s = m_size - 1;
            Polygon shape = new Polygon();
            if (m_type == IconType.EXPANDED) {
                shape.addPoint(x, y + s / 4);
                shape.addPoint(x + s, y + s / 4);
                shape.addPoint(x + s / 2, y + s * 3 / 4);
            } else if (m_type == IconType.COLLAPSED) {
                shape.addPoint(x + s / 4, y);
                shape.addPoint(x + s * 3 / 4, y + s / 2);
                shape.addPoint(x + s / 4, y + s);
            } else {
                int q = s / 3;
                shape.addPoint(x + q, y + q);
                shape.addPoint(x + s - q, y + q);
                shape.addPoint(x + s - q, y + s - q);
                shape.addPoint(x + q, y + s - q);
            }
            g2.setColor(m_fill);
            g2.fillPolygon(shape);
            g2.setColor(m_line);
            g2.drawPolygon(shape);
            g2.dispose();
        }

        @Override
        public int getIconWidth() {
            return m_size;
        }

        @Override
        public int getIconHeight() {
            return m_size;
        }
    }

    /**
     * The drill-down icon of a partition row: none yet, no drill-down, expanded, collapsed, or a
     * drill-down without details.
     */
    public enum IconType {
        NONE,
        UNDEFINED,
        EXPANDED,
        COLLAPSED,
        EMPTY
    }
}

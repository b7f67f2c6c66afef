package veldaren.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Lays components out in a grid of rows and columns. Each component takes the cell, or the block
 * of cells, that its {@link TableConstraints} names; the {@link TableLayoutSpec} sizes the rows
 * and columns.
 */
public class TableLayout implements LayoutManager2
{
    private final int m_hgap;
    private final int m_vgap;
    private final TableLayoutSpec m_spec;
    private final Map<Component, TableConstraints> m_cells = new LinkedHashMap<Component, TableConstraints>();

    /**
     * @param hgap the space between two columns
     * @param vgap the space between two rows
     * @param rows the number of rows
     * @param columns the number of columns
     */
    public TableLayout(int hgap, int vgap, int rows, int columns)
    {
        this(hgap, vgap, new TableLayoutSpec(rows, columns));
    }

    protected TableLayout(int hgap, int vgap, TableLayoutSpec spec)
    {
        m_hgap = hgap;
        m_vgap = vgap;
        m_spec = spec;
    }

    public TableLayoutSpec getSpec()
    {
        return m_spec;
    }

    /**
     * The rules of the rows, which the spec holds.
     */
    public TableLayoutSpec getRowSpec()
    {
        return m_spec;
    }

    public TableLayoutSpec spec()
    {
        return m_spec;
    }

    public TableLayoutSpec getGrid()
    {
        return m_spec;
    }

    @Override
    public void addLayoutComponent(Component comp, Object constraints)
    {
        synchronized (comp.getTreeLock())
        {
            TableConstraints c;
            if (constraints instanceof TableConstraints)
                c = (TableConstraints) constraints;
            else
            {
                // A component without a cell takes the next one, row by row.
                int columns = Math.max(1, m_spec.getColumnCount());
                int index = m_cells.size();
                c = new TableConstraints(index / columns, 1, index % columns, 1);
            }
            m_cells.put(comp, c);
            m_spec.rows().ensure(c.m_row + c.m_rowSpan);
            m_spec.columns().ensure(c.m_column + c.m_columnSpan);
        }
    }

    @Override
    public void addLayoutComponent(String name, Component comp)
    {
        addLayoutComponent(comp, null);
    }

    @Override
    public void removeLayoutComponent(Component comp)
    {
        synchronized (comp.getTreeLock())
        {
            m_cells.remove(comp);
        }
    }

    @Override
    public Dimension preferredLayoutSize(Container parent)
    {
        return layoutSize(parent, true);
    }

    @Override
    public Dimension minimumLayoutSize(Container parent)
    {
        return layoutSize(parent, false);
    }

    @Override
    public Dimension maximumLayoutSize(Container target)
    {
        return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    @Override
    public float getLayoutAlignmentX(Container target)
    {
        return 0.5f;
    }

    @Override
    public float getLayoutAlignmentY(Container target)
    {
        return 0.5f;
    }

    @Override
    public void invalidateLayout(Container target)
    {
    }

    private Dimension layoutSize(Container parent, boolean preferred)
    {
        synchronized (parent.getTreeLock())
        {
            Insets insets = parent.getInsets();
            Insets margin = m_spec.getInsets();
            int width = total(parent, true, preferred, m_hgap);
            int height = total(parent, false, preferred, m_vgap);
            return new Dimension(width + insets.left + insets.right + margin.left + margin.right,
                    height + insets.top + insets.bottom + margin.top + margin.bottom);
        }
    }

    private int total(Container parent, boolean horizontal, boolean preferred, int gap)
    {
        TableSpec.Axis axis = horizontal ? m_spec.columns() : m_spec.rows();
        int[][] measured = measure(parent, axis, horizontal);
        int[] min = measured[0];
        int[] pref = measured[1];
        int sum = 0;
        int share = 0;
        for (int i = 0; i < axis.m_count; i++)
        {
            if (!preferred)
                sum += axis.least(i, min[i], pref[i]);
            else if (axis.m_types[i] == TableSpec.PERCENT && axis.m_sizes[i] > 0)
                // The share columns together must be wide enough to give each its preferred size.
                share = Math.max(share, pref[i] * 100 / axis.m_sizes[i]);
            else
                sum += axis.wanted(i, min[i], pref[i]);
        }
        return sum + share + gap * Math.max(0, axis.m_count - 1);
    }

    /**
     * Returns the minimum and preferred size of each row or column, from the components in it.
     */
    private int[][] measure(Container parent, TableSpec.Axis axis, boolean horizontal)
    {
        for (TableConstraints c : m_cells.values())
            axis.ensure(horizontal ? c.m_column + c.m_columnSpan : c.m_row + c.m_rowSpan);
        int[] min = new int[axis.m_count];
        int[] pref = new int[axis.m_count];
        for (int pass = 0; pass < 2; pass++)
        {
            for (Map.Entry<Component, TableConstraints> e : m_cells.entrySet())
            {
                Component comp = e.getKey();
                if (!comp.isVisible() || comp.getParent() != parent)
                    continue;
                TableConstraints c = e.getValue();
                int start = horizontal ? c.m_column : c.m_row;
                int span = horizontal ? c.m_columnSpan : c.m_rowSpan;
                Dimension dmin = comp.getMinimumSize();
                Dimension dpref = comp.getPreferredSize();
                int cmin = horizontal ? dmin.width : dmin.height;
                int cpref = horizontal ? dpref.width : dpref.height;
                if (pass == 0 && span == 1)
                {
                    min[start] = Math.max(min[start], cmin);
                    pref[start] = Math.max(pref[start], cpref);
                }
                else if (pass == 1 && span > 1)
                {
                    // What a spanning component lacks goes to the last row or column it spans.
                    int gap = (horizontal ? m_hgap : m_vgap) * (span - 1);
                    int last = start + span - 1;
                    int haveMin = gap;
                    int havePref = gap;
                    for (int i = start; i <= last; i++)
                    {
                        haveMin += min[i];
                        havePref += pref[i];
                    }
                    min[last] += Math.max(0, cmin - haveMin);
                    pref[last] += Math.max(0, cpref - havePref);
                }
            }
        }
        return new int[][] { min, pref };
    }

    /**
     * Shares the available length out among the rows or columns.
     */
    private int[] sizes(Container parent, TableSpec.Axis axis, boolean horizontal, int available)
    {
        int[][] measured = measure(parent, axis, horizontal);
        int n = axis.m_count;
        int[] size = new int[n];
        int fixed = 0;
        for (int i = 0; i < n; i++)
        {
            if (!axis.isShare(i))
            {
                size[i] = axis.wanted(i, measured[0][i], measured[1][i]);
                fixed += size[i];
            }
        }
        int rest = available - fixed;
        if (rest < 0)
        {
            // Too little room: the rows or columns shrink towards their least size, each in
            // proportion to how far it can shrink.
            int slack = 0;
            for (int i = 0; i < n; i++)
                if (!axis.isShare(i))
                    slack += size[i] - axis.least(i, measured[0][i], measured[1][i]);
            int cut = Math.min(-rest, slack);
            for (int i = 0; i < n && slack > 0; i++)
            {
                if (axis.isShare(i))
                    continue;
                int can = size[i] - axis.least(i, measured[0][i], measured[1][i]);
                int take = (int) ((long) cut * can / slack);
                size[i] -= take;
                cut -= take;
                slack -= can;
            }
            return size;
        }
        int fillTotal = 0;
        for (int i = 0; i < n; i++)
        {
            if (axis.m_types[i] == TableSpec.PERCENT)
            {
                size[i] = (int) ((long) rest * Math.max(0, axis.m_sizes[i]) / 100);
                fixed += size[i];
            }
            else if (axis.m_types[i] == TableSpec.FILL)
                fillTotal += Math.max(1, axis.m_sizes[i]);
        }
        int left = Math.max(0, available - fixed);
        for (int i = 0; i < n && fillTotal > 0; i++)
        {
            if (axis.m_types[i] != TableSpec.FILL)
                continue;
            int share = Math.max(1, axis.m_sizes[i]);
            int take = (int) ((long) left * share / fillTotal);
            size[i] = take;
            left -= take;
            fillTotal -= share;
        }
        int weights = 0;
        for (int i = 0; i < n; i++)
            weights += Math.max(0, axis.m_weights[i]);
        for (int i = 0; i < n && weights > 0; i++)
        {
            int weight = Math.max(0, axis.m_weights[i]);
            int take = (int) ((long) left * weight / weights);
            size[i] += take;
            left -= take;
            weights -= weight;
        }
        return size;
    }

    private static int[] positions(int start, int[] sizes, int gap)
    {
        int[] pos = new int[sizes.length];
        int at = start;
        for (int i = 0; i < sizes.length; i++)
        {
            pos[i] = at;
            at += sizes[i] + gap;
        }
        return pos;
    }

    @Override
    public void layoutContainer(Container parent)
    {
        synchronized (parent.getTreeLock())
        {
            Insets insets = parent.getInsets();
            Insets margin = m_spec.getInsets();
            int left = insets.left + margin.left;
            int top = insets.top + margin.top;
            int width = parent.getWidth() - left - insets.right - margin.right;
            int height = parent.getHeight() - top - insets.bottom - margin.bottom;
            TableSpec.Axis columns = m_spec.columns();
            TableSpec.Axis rows = m_spec.rows();
            int[] widths = sizes(parent, columns, true,
                    width - m_hgap * Math.max(0, columns.m_count - 1));
            int[] heights = sizes(parent, rows, false,
                    height - m_vgap * Math.max(0, rows.m_count - 1));
            int[] xs = positions(left, widths, m_hgap);
            int[] ys = positions(top, heights, m_vgap);
            for (Map.Entry<Component, TableConstraints> e : m_cells.entrySet())
            {
                Component comp = e.getKey();
                if (comp.getParent() != parent)
                    continue;
                TableConstraints c = e.getValue();
                int lastColumn = c.m_column + c.m_columnSpan - 1;
                int lastRow = c.m_row + c.m_rowSpan - 1;
                int x = xs[c.m_column];
                int y = ys[c.m_row];
                int w = xs[lastColumn] + widths[lastColumn] - x;
                int h = ys[lastRow] + heights[lastRow] - y;
                Dimension pref = comp.getPreferredSize();
                int cw = c.m_horizontal == TableConstraints.FILL ? w : Math.min(w, pref.width);
                int ch = c.m_vertical == TableConstraints.FILL ? h : Math.min(h, pref.height);
                comp.setBounds(x + offset(c.m_horizontal, w - cw), y + offset(c.m_vertical, h - ch),
                        Math.max(0, cw), Math.max(0, ch));
            }
        }
    }

    private static int offset(int alignment, int free)
    {
        switch (alignment)
        {
        case TableConstraints.CENTER:
            return free / 2;
        case TableConstraints.BOTTOM:
        case TableConstraints.RIGHT:
            return free;
        default:
            return 0;
        }
    }
}

package veldaren.layout;

import java.awt.Insets;
import java.util.Arrays;

/**
 * Sizing rules of the rows and columns of a {@link TableLayout}. Each row and column has a size
 * type, a size in pixels or percent, and a weight that shares out the space left over.
 */
public class TableSpec
{
    /** At least the given size, else the preferred size of the cells. */
    public static final int PREFERRED = 0;
    /** The minimum size of the cells. */
    public static final int MINIMUM = 1;
    /** Exactly the given size; with size 0 the preferred size of the cells. */
    public static final int FIXED = 2;
    /** The preferred size of the cells. */
    public static final int CONTENT = 3;
    /** Exactly the given size; with size 0 the preferred size of the cells. */
    public static final int FIXED_SIZE = 5;
    /** The minimum size of the cells. */
    public static final int COMPACT = 6;
    /** A share, given by size, of the space that the other rows or columns leave. */
    public static final int FILL = 7;
    /** The given percentage of the space that the other rows or columns leave. */
    public static final int PERCENT = 8;

    private final Axis m_rows;
    private final Axis m_columns;
    private final Insets m_insets = new Insets(0, 0, 0, 0);

    public TableSpec(int rows, int columns)
    {
        m_rows = new Axis(rows);
        m_columns = new Axis(columns);
    }

    public void setInsets(int top, int left, int bottom, int right)
    {
        m_insets.set(top, left, bottom, right);
    }

    public Insets getInsets()
    {
        return (Insets) m_insets.clone();
    }

    public void setColumn(int index, int type, int size, int weight)
    {
        m_columns.set(index, type, size, weight);
    }

    public void setColumn(int index, int type, int size)
    {
        setColumn(index, type, size, 0);
    }

    public void setRow(int index, int type, int size, int weight)
    {
        m_rows.set(index, type, size, weight);
    }

    public void setRow(int index, int type, int size)
    {
        setRow(index, type, size, 0);
    }

    /**
     * Inserts a row at the given index; the rows from there on move down by one.
     */
    public void addRow(int index, int type, int size)
    {
        m_rows.insert(index);
        setRow(index, type, size);
    }

    /**
     * Sets the width rule of a column.
     */
    public void setSize(int column, int type, int size)
    {
        setColumn(column, type, size);
    }

    public int getColumnCount()
    {
        return m_columns.m_count;
    }

    Axis rows()
    {
        return m_rows;
    }

    Axis columns()
    {
        return m_columns;
    }

    /**
     * The rules of one direction: a type, size and weight for each index.
     */
    static final class Axis
    {
        int m_count;
        int[] m_types;
        int[] m_sizes;
        int[] m_weights;

        Axis(int count)
        {
            m_count = Math.max(0, count);
            m_types = new int[m_count];
            m_sizes = new int[m_count];
            m_weights = new int[m_count];
            Arrays.fill(m_types, CONTENT);
        }

        void ensure(int count)
        {
            if (count <= m_types.length)
            {
                m_count = Math.max(m_count, count);
                return;
            }
            int old = m_types.length;
            m_types = Arrays.copyOf(m_types, count);
            m_sizes = Arrays.copyOf(m_sizes, count);
            m_weights = Arrays.copyOf(m_weights, count);
            Arrays.fill(m_types, old, count, CONTENT);
            m_count = count;
        }

        void set(int index, int type, int size, int weight)
        {
            ensure(index + 1);
            m_types[index] = type;
            m_sizes[index] = size;
            m_weights[index] = weight;
        }

        void insert(int index)
        {
            ensure(Math.max(m_count, index) + 1);
            int last = m_count - 1;
            System.arraycopy(m_types, index, m_types, index + 1, last - index);
            System.arraycopy(m_sizes, index, m_sizes, index + 1, last - index);
            System.arraycopy(m_weights, index, m_weights, index + 1, last - index);
            m_types[index] = CONTENT;
            m_sizes[index] = 0;
            m_weights[index] = 0;
        }

        boolean isShare(int index)
        {
            return m_types[index] == PERCENT || m_types[index] == FILL;
        }

        /**
         * The size that a row or column asks for, from the sizes of its cells.
         */
        int wanted(int index, int minimum, int preferred)
        {
            int size = m_sizes[index];
            switch (m_types[index])
            {
            case FIXED:
            case FIXED_SIZE:
                return size > 0 ? size : preferred;
            case MINIMUM:
            case COMPACT:
                return minimum;
            case PERCENT:
            case FILL:
                return preferred;
            default:
                return Math.max(size, preferred);
            }
        }

        /**
         * The size below which a row or column does not shrink.
         */
        int least(int index, int minimum, int preferred)
        {
            int type = m_types[index];
            if ((type == FIXED || type == FIXED_SIZE) && m_sizes[index] > 0)
                return m_sizes[index];
            return Math.min(minimum, wanted(index, minimum, preferred));
        }
    }
}

package veldaren.layout;

import java.awt.Container;
import java.awt.Font;

import javax.swing.UIManager;

/**
 * Lays components out in a line from left to right. The gap between them grows and shrinks with
 * the container's font, and the line keeps to the left or the right of the container.
 */
public class LineScaleAwareLayout extends RowLayout
{
    private final Type m_type;
    private final Alignment m_alignment;

    public LineScaleAwareLayout(int gap, Type type, Alignment alignment)
    {
        super(gap);
        m_type = type;
        m_alignment = alignment;
        setStretch(false);
    }

    @Override
    protected int getGap(Container parent)
    {
        Font base = UIManager.getFont("Label.font");
        Font font = parent.getFont();
        if (m_type != Type.REGULAR || base == null || font == null)
            return super.getGap(parent);
        return Math.round(super.getGap(parent) * font.getSize2D() / base.getSize2D());
    }

    @Override
    protected int start(int free)
    {
        return m_alignment == Alignment.RIGHT ? free : 0;
    }

    /**
     * The side of the container that a line layout keeps to.
     */
    public enum Alignment
    {
        LEFT,
        RIGHT
    }

    /**
     * The font size that the gap of a line layout is given for.
     */
    public enum Type
    {
        REGULAR
    }
}

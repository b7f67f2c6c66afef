package jcolumn;

import java.awt.Dimension;

/**
 * Price renderer whose preferred width never shrinks, so the column does not jitter as values
 * change.
 */
public class MaxColumnWidthPriceTextRenderer extends PriceTextRenderer {
	private static final long serialVersionUID = 1L;
	private int m_maxWidth;

	@Override
	public Dimension getPreferredSize() {
		Dimension size = super.getPreferredSize();
		m_maxWidth = Math.max(m_maxWidth, size.width);
		size.width = m_maxWidth;
		return size;
	}

	/** Lets the width shrink again, for example after a font change. */
	public void resetMaxWidth() {
		m_maxWidth = 0;
	}
}

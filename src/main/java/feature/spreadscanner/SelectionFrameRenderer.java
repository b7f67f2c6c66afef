package feature.spreadscanner;

import jtable.basic.SelectionRenderer;

/**
 * Paints the selected row of the scan results with a frame of the given line widths.
 */
class SelectionFrameRenderer implements SelectionRenderer {

	private final int m_horizontalWidth;
	private final int m_verticalWidth;

	SelectionFrameRenderer(int horizontalWidth, int verticalWidth) {
		m_horizontalWidth = horizontalWidth;
		m_verticalWidth = verticalWidth;
	}

	int getHorizontalWidth() {
		return m_horizontalWidth;
	}

	int getVerticalWidth() {
		return m_verticalWidth;
	}
}

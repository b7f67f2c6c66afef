/*
 * Holds a page size, four margins and an orientation flag for printing. Each setter clamps its
 * value into range: margins into MIN_MARGIN..MAX_MARGIN and page dimensions into
 * MIN_PAGE_SIZE..MAX_PAGE_SIZE. createDefault builds an instance from the *_DEFAULT constants
 * through the full constructor, which calls the setters so the same clamping applies. The
 * no-argument constructor assigns nothing, so every field stays at zero or false, below the margin
 * minimum, until setters are called.
 */
package belvalio;

import java.io.Serializable;

import jxmlable.DontObfuscate;

public class PrintPageSettings implements DontObfuscate, Serializable {

	private static final long serialVersionUID = 1L;
	
	public static final double TOP_MARGIN_DEFAULT = 1.0;
	public static final double BOTTOM_MARGIN_DEFAULT = 1.0;
	public static final double LEFT_MARGIN_DEFAULT = 0.2;
	public static final double RIGHT_MARGIN_DEFAULT = 0.2;
	public static final double PAGE_WIDTH_DEFAULT = 8.5;
	public static final double PAGE_HEIGHT_DEFAULT = 11.0;
	/**
	 * The margin setters raise anything below 0.1 to 0.1 and lower anything above 3.0 to 3.0.
	 */
	public static final double MIN_MARGIN = 0.1;
	public static final double MAX_MARGIN = 3.0;
	/**
	 * Page width and height are clamped to 0..14, and 0 itself is accepted, so a zero-sized page
	 * passes through unchanged.
	 */
	public static final double MAX_PAGE_SIZE = 14;
	public static final double MIN_PAGE_SIZE = 0;
	public static final boolean LANDSCAPE_DEFAULT = false;
	
	/**
	 * The arguments go in constructor order: top, bottom, left, right, then height before width,
	 * then landscape.
	 */
	public static PrintPageSettings createDefault() {
		return new PrintPageSettings(
			// top
			TOP_MARGIN_DEFAULT,
			// bottom
			BOTTOM_MARGIN_DEFAULT,
			// left
			LEFT_MARGIN_DEFAULT,
			// right
			RIGHT_MARGIN_DEFAULT,
			// page height
			PAGE_HEIGHT_DEFAULT,
			// page width
			PAGE_WIDTH_DEFAULT,
			// landscape
			LANDSCAPE_DEFAULT);
	}

	private double m_leftMargin;
	private double m_rightMargin;
	private double m_topMargin;
	private double m_bottomMargin;
	
	private double m_pageWidth;
	private double m_pageHeight;
	
	private boolean m_landscape;
	
	public PrintPageSettings() {		
	}
	
	/**
	 * Values are assigned through the setters rather than straight to the fields, so out-of-range
	 * input is clamped; a top margin of 5.0 is stored as 3.0. Each setter touches only its own
	 * field, so the call order does not matter.
	 */
	public PrintPageSettings(
			double topMargin,
			double bottomMargin,
			double leftMargin,
			double rightMargin,
			double pageHeight,
			double pageWidth,
			boolean landscape
			) {		
		setBottomMargin(bottomMargin);
		setLeftMargin(leftMargin);
		setPageHeight(pageHeight);
		setPageWidth(pageWidth);
		setRightMargin(rightMargin);
		setTopMargin(topMargin);
		setLandscape(landscape);
	}
	
	public double getBottomMargin() {
		return m_bottomMargin;
	}
	public void setBottomMargin(double bottomMargin) {
		// Clamp trace: 3.5 becomes 3.0, 0.05 becomes 0.1, and 1.0 is kept. NaN fails both
		// comparisons and is stored as given.
		if (bottomMargin > MAX_MARGIN) {
			m_bottomMargin = MAX_MARGIN;
		} else if (bottomMargin < MIN_MARGIN) {
			m_bottomMargin = MIN_MARGIN;
		} else {
			m_bottomMargin = bottomMargin;
		}
	}
	public double getLeftMargin() {
		return m_leftMargin;
	}
	public void setLeftMargin(double leftMargin) {
		if (leftMargin > MAX_MARGIN) {
			m_leftMargin = MAX_MARGIN;
		} else if (leftMargin < MIN_MARGIN) {
			m_leftMargin = MIN_MARGIN;
		} else {
			m_leftMargin = leftMargin;
		}
	}
	public double getPageHeight() {
		return m_pageHeight;
	}
	public void setPageHeight(double pageHeight) {
		// Page dimensions use the same clamp pattern: 20 becomes 14, -1 becomes 0, and 8.5 is
		// kept.
		if (pageHeight > MAX_PAGE_SIZE) {
			m_pageHeight = MAX_PAGE_SIZE;
		} else if (pageHeight < MIN_PAGE_SIZE) {
			m_pageHeight = MIN_PAGE_SIZE;
		} else {
			m_pageHeight = pageHeight;
		}
	}
	public double getPageWidth() {
		return m_pageWidth;
	}
	public void setPageWidth(double pageWidth) {
		if (pageWidth > MAX_PAGE_SIZE) {
			m_pageWidth = MAX_PAGE_SIZE;
		} else if (pageWidth < MIN_PAGE_SIZE) {
			m_pageWidth = MIN_PAGE_SIZE;
		} else {
			m_pageWidth = pageWidth;
		}
	}
	public double getRightMargin() {
		return m_rightMargin;
	}
	public void setRightMargin(double rightMargin) {
		if (rightMargin > MAX_MARGIN) {
			m_rightMargin = MAX_MARGIN;
		} else if (rightMargin < MIN_MARGIN) {
			m_rightMargin = MIN_MARGIN;
		} else {
			m_rightMargin = rightMargin;
		}
	}
	public double getTopMargin() {
		return m_topMargin;
	}
	public void setTopMargin(double topMargin) {
		if (topMargin > MAX_MARGIN) {
			m_topMargin = MAX_MARGIN;
		} else if (topMargin < MIN_MARGIN) {
			m_topMargin = MIN_MARGIN;
		} else {
			m_topMargin = topMargin;
		}
	}
	public boolean isLandscape() {
		return m_landscape;
	}
	/**
	 * Only the flag is stored; setting it does not swap or change the stored width and height.
	 */
	public void setLandscape(boolean landscape) {
		m_landscape = landscape;
	}
}

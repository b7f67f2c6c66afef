package jcolumn;

/**
 * Creates layouts of one predefined kind.
 */
public final class LayoutFactory {
	public static final LayoutFactory DEFAULT = new LayoutFactory(BaseColumnSpec.DEFAULT);

	private final BaseColumnStyle m_style;

	public LayoutFactory(BaseColumnStyle style) {
		m_style = style;
	}

	/** A new layout. */
	public Layout create() {
		return m_style.createLayout();
	}
}

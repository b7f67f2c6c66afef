package jcolumn;

/**
 * How an attribute column shows its value: as a check box, a three-state box, or as text in the
 * primary or secondary style.
 */
public class ColumnStyles {
	public static final ColumnStyles CHECKBOX = new ColumnStyles("checkbox", true, false);
	public static final ColumnStyles THREE_STATE = new ColumnStyles("three-state", true, true);
	public static final ColumnStyles PRIMARY = new ColumnStyles("primary", false, false);
	public static final ColumnStyles SECONDARY = new ColumnStyles("secondary", false, false);

	private final String m_name;
	private final boolean m_checkBox;
	private final boolean m_threeState;

	protected ColumnStyles(String name, boolean checkBox, boolean threeState) {
		m_name = name;
		m_checkBox = checkBox;
		m_threeState = threeState;
	}

	public boolean isCheckBox() {
		return m_checkBox;
	}

	public boolean isThreeState() {
		return m_threeState;
	}

	@Override
	public String toString() {
		return m_name;
	}
}

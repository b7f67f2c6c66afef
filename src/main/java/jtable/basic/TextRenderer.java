package jtable.basic;

import java.text.NumberFormat;

import javax.swing.Icon;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Cell renderer that shows a value as text; subclasses may reformat the text.
 */
public class TextRenderer extends DefaultTableCellRenderer {
	private static final long serialVersionUID = 1L;

	/** Shared renderer for plain text cells. */
	public static final TextRenderer INSTANCE = new TextRenderer();
	public static final TextRenderer DEFAULT = INSTANCE;
	public static final TextRenderer DEFAULT_RENDERER = INSTANCE;
	/** Shared renderer that shows numbers as percentages. */
	public static final TextRenderer PERCENT_INSTANCE = new TextRenderer(SwingConstants.RIGHT, true);

	private final boolean m_percent;
	private Boolean m_opaqueLocal;

	public TextRenderer() {
		this(SwingConstants.LEFT);
	}

	public TextRenderer(int alignment) {
		this(alignment, false);
	}

	private TextRenderer(int alignment, boolean percent) {
		m_percent = percent;
		setHorizontalAlignment(alignment);
	}

	/** Hook for subclasses: the text actually shown for a value's text. */
	protected String formatText(String text) {
		return text;
	}

	@Override
	protected void setValue(Object value) {
		if (value instanceof Icon) {
			setIcon((Icon) value);
			setText("");
			return;
		}
		setIcon(null);
		String text;
		if (value == null) {
			text = "";
		} else if (m_percent && value instanceof Number) {
			text = NumberFormat.getPercentInstance().format(((Number) value).doubleValue());
		} else {
			text = value.toString();
		}
		setText(formatText(text));
	}

	/**
	 * Overrides the opacity for the next cells this renderer paints; null restores the table's
	 * choice.
	 */
	public void setOpaqueLocal(boolean opaque) {
		m_opaqueLocal = Boolean.valueOf(opaque);
	}

	@Override
	public boolean isOpaque() {
		return m_opaqueLocal != null ? m_opaqueLocal.booleanValue() : super.isOpaque();
	}

	/**
	 * Renders icon values centred, without text.
	 */
	public static class IconRenderer extends TextRenderer {
		private static final long serialVersionUID = 1L;

		public IconRenderer() {
			super(SwingConstants.CENTER);
		}
	}
}

package scanner.sidecar.vehicle;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.JLabel;

import jutils.ErrorLog;

/**
 * A label that draws a highlight for a string in internal text.
 * This does not perform sanitization checking
 *
 */
public class HighlightLabel extends JLabel {
	/** A static empty instance */
	public static StyledLabel NO_HIGHLIGHT = new StyledLabel(null);

	/** The highlight region */
	private StyledLabel highlight = NO_HIGHLIGHT;
	
	/** The full, unhighlighted text */
	private String fullText;
	
	/** 
	 * Set the highlight
	 * @param highlight		the highlight to use;  May not be null.
	 */
	public void setHighlight(final StyledLabel highlight) {
		this.highlight = highlight;
		this.highlight.attach(this);
		// The match search runs only when the highlight has no text, its flag is set and the full
		// text is non-empty. Matching ignores case.
		if (!highlight.hasText() && StyledLabel.readFlag(highlight) && ErrorLog.isNotEmpty(this.fullText)) {
			final String toFind = StyledLabel.readText(this.highlight);
			final String fullText = this.fullText.toLowerCase();
			final int startIndex = fullText.indexOf(toFind.toLowerCase());

			if (startIndex >= 0) {
				this.populateText(startIndex, toFind);
				return;
			}
		}
		// Only reset the text when it differs
		if (!ErrorLog.areEqual(this.getText(), this.fullText)) {
			// super.setText bypasses the override below, so fullText keeps the plain text.
			super.setText(this.fullText);
			this.repaint();
		}
	}

	/** Takes the style of the given highlight, as {@link #setHighlight}. */
	public void setStyle(final StyledLabel highlight) {
		setHighlight(highlight);
	}

	/** Takes the style of the given highlight, as {@link #setHighlight}. */
	public void readFlag(final StyledLabel highlight) {
		setHighlight(highlight);
	}

	/**
	 * Set the text as html with the match in bold and in the highlight's foreground colour.
	 */
	private void populateText(int startIndex, String toFind) {
		StringBuilder sb = new StringBuilder();
		
		sb.append("<html>");
		
		// For example, "Apple pie" with "pie" found at 6 becomes "<html>Apple <strong><font
		// color=...>pie</font></strong></html>".
		sb.append(this.fullText.substring(0, startIndex));
		
		sb.append("<strong>");
		
		Color fg = StyledLabel.readForeground(this.highlight);
		sb.append(
			String.format(
				"<font color=\"rgb(%s,%s,%s)\">", 
				fg.getRed(),
				fg.getGreen(),
				fg.getBlue()));

		sb.append(this.fullText.substring(startIndex, startIndex + toFind.length()));
		sb.append("</font>");

		sb.append("</strong>");
		
		sb.append(this.fullText.substring(startIndex + toFind.length(), this.fullText.length()));
		
		sb.append("</html>");
		
		// super is used so fullText is not replaced by the html markup.
		super.setText(sb.toString());
		
		this.repaint();
	}

	/**
	 * Initialize a new instance of this component
	 */
	public HighlightLabel(String text) {
		super(text);
	}

	@Override
	protected void paintComponent(Graphics g) {
		final StyledLabel currentValue = this.highlight;
		// The background rectangle is drawn only when the highlight has no text and its flag is
		// clear.
		if (currentValue.hasText() || StyledLabel.readFlag(currentValue)) {
			super.paintComponent(g);
			return;
		}

		final String toFind = StyledLabel.readText(this.highlight);
		final int startIndex = this.getText().toLowerCase().indexOf(toFind.toLowerCase());
		if (startIndex >= 0) {
			final FontMetrics pct = this.getFontMetrics(this.getFont());

			// The rectangle starts at the highlight's count plus the width of the text before the
			// match. A count of 3 and a 40-pixel prefix give x = 43.
			int startXPos = StyledLabel.readCount(this.highlight);
			int width = 0;
			if (startIndex > 0) {
				String toDraw = this.getText().substring(0, startIndex);
				startXPos += pct.stringWidth(toDraw);
			}

			String toDraw = this.getText().substring(startIndex, startIndex + toFind.length());
			width = pct.stringWidth(toDraw);

			final Color oldColor = g.getColor();
			final Color color = StyledLabel.readColor(this.highlight);
			g.setColor(color);
			// Filled at full height before super paints, so the text is drawn on top of the
			// rectangle.
			g.fillRect(startXPos, 0, width, this.getSize().height);
			g.setColor(oldColor);
		}
		
		super.paintComponent(g);
	}
	
	@Override
	public void setText(String text) {
		super.setText(text);
		// The plain text is kept so that later highlights can search and restore it.
		this.fullText = text;
	}
}

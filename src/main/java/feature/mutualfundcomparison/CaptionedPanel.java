package feature.mutualfundcomparison;

import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A section with its caption below it: the content takes the height that the caption leaves.
 */
class CaptionedPanel extends JPanel {
	private static final long serialVersionUID = 1L;

	private final JComponent content;
	private final JLabel caption;

	CaptionedPanel(JComponent content, JLabel caption) {
		super(null);
		this.content = content;
		this.caption = caption;
	}

	@Override
	public void doLayout() {
		Insets insets = getInsets();
		int width = getWidth() - insets.left - insets.right;
		int height = getHeight() - insets.top - insets.bottom;
		int captionHeight = Math.min(height, caption.getPreferredSize().height);
		content.setBounds(insets.left, insets.top, width, height - captionHeight);
		caption.setBounds(insets.left, insets.top + height - captionHeight, width, captionHeight);
	}

	@Override
	public Dimension getPreferredSize() {
		Insets insets = getInsets();
		Dimension size = content.getPreferredSize();
		Dimension captionSize = caption.getPreferredSize();
		return new Dimension(Math.max(size.width, captionSize.width) + insets.left + insets.right,
				size.height + captionSize.height + insets.top + insets.bottom);
	}
}

package trader.order.confirm;

import javax.swing.JLabel;

/**
 * The title line of a foldable description; it shows the short text while folded.
 */
public class FoldLabel extends JLabel {
	public FoldLabel(String text) {
		super(text);
	}
}

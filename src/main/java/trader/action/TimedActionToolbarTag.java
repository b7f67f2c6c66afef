package trader.action;

import javax.swing.JComponent;

/**
 * A toolbar action shown by a view of its own, such as a countdown; the view's tooltip describes
 * it.
 */
public interface TimedActionToolbarTag {
	JComponent getView();
}

package trader.common;

import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.JPanel;

/**
 * The panel that holds the buttons of a popup toolbar. A fixed-height panel keeps the height
 * of one row. The callback is told when the items have changed.
 */
public class ToolbarPanel extends JPanel {
	private final ItemRegistry itemRegistry = new ItemRegistry(this::itemsChanged);
	private boolean fixedHeight;
	private Runnable callback;

	public ToolbarPanel(boolean fixedHeight) {
		super(new FlowLayout(FlowLayout.LEFT, 0, 0));
		this.fixedHeight = fixedHeight;
	}

	public ItemRegistry getItemRegistry() {
		return itemRegistry;
	}

	public void setFixedHeight(boolean fixedHeight) {
		this.fixedHeight = fixedHeight;
		revalidate();
	}

	public void setCallback(Runnable callback) {
		this.callback = callback;
	}

	/** A fixed-height panel is as high as one row of its items. */
	@Override
	public Dimension getPreferredSize() {
		Dimension size = super.getPreferredSize();
		if (fixedHeight && !isPreferredSizeSet() && getComponentCount() > 0)
			size.height = getComponent(0).getPreferredSize().height;
		return size;
	}

	/** Lays the items out again and tells the callback. */
	public void refreshItems() {
		itemsChanged();
	}

	/** Drops the items and the callback. */
	public void dispose() {
		removeAll();
		callback = null;
	}

	private void itemsChanged() {
		revalidate();
		repaint();
		if (callback != null)
			callback.run();
	}
}

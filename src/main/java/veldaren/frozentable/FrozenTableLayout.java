package veldaren.frozentable;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;

/**
 * Places only the panel's two scroll panes, taken from the panel itself; components added through
 * the container are ignored.
 */
public class FrozenTableLayout implements LayoutManager2 {
	public FrozenTableLayout(FrozenTablePanel ftp) {
		this.panel = ftp;
	}

	/**
	 * Not used in this layout.
	 */
	@Override
	public void addLayoutComponent(String name, Component comp) {
	}

	/**
	 * Not used in this layout.
	 */
	@Override
	public void removeLayoutComponent(Component comp) {
	}

	/**
	 * Not used in this layout.
	 */
	@Override
	public void addLayoutComponent(Component comp, Object c) {
	}

	@Override
	public Dimension minimumLayoutSize(Container parent) {
		// Sizes are read under the tree lock, as AWT layout requires.
		synchronized (parent.getTreeLock()) {
			int minWidth = 0;
			int minHeight = 0;
			Dimension d = panel.getLeftScrollPane().getMinimumSize();
			minWidth += d.width;
			minHeight = Math.max(d.height, minHeight);
			d = panel.getRightScrollPane().getMinimumSize();
			minWidth += d.width;
			minHeight = Math.max(d.height, minHeight);
			// The right pane's vertical bar width is added on top of both panes. Left 100, right
			// 200, bar 15, insets 2 and 2 gives a minimum width of 319.
			minWidth += panel.getRightScrollPane().getVerticalScrollBar().getMinimumSize().width;

			Insets insets = parent.getInsets();
			minWidth += insets.left + insets.right;
			minHeight += insets.top + insets.bottom;

			return new Dimension(minWidth, minHeight);
		}
	}

	@Override
	public Dimension preferredLayoutSize(Container parent) {
		synchronized (parent.getTreeLock()) {
			int prefWidth = 0;
			int prefHeight = 0;
			Dimension d = panel.getLeftScrollPane().getPreferredSize();
			prefWidth += d.width;
			prefHeight = Math.max(d.height, prefHeight);
			d = panel.getRightScrollPane().getPreferredSize();
			prefWidth += d.width;
			prefHeight = Math.max(d.height, prefHeight);
			prefWidth += panel.getRightScrollPane().getVerticalScrollBar().getPreferredSize().width;

			// Add in the parent insets.
			Insets insets = parent.getInsets();
			prefWidth += insets.left + insets.right;
			prefHeight += insets.top + insets.bottom;

			return new Dimension(prefWidth, prefHeight);
		}
	}

	/**
	 * Same as the preferred size.
	 */
	@Override
	public Dimension maximumLayoutSize(Container parent) {
		// Containers that honour the maximum size never stretch this panel past its preferred
		// size.
		return preferredLayoutSize(parent);
	}

	/**
	 * Not used by this layout.
	 */
	@Override
	public float getLayoutAlignmentX(Container parent) {
		return 0.5f;
	}

	/**
	 * Not used by this layout.
	 */
	@Override
	public float getLayoutAlignmentY(Container parent) {
		return 0.5f;
	}

	/**
	 * Not used in this layout.
	 */
	@Override
	public void invalidateLayout(Container parent) {
	}

	@Override
	public void layoutContainer(Container parent) {
		synchronized (parent.getTreeLock()) {
			Insets insets = parent.getInsets();
			int left = insets.left;
			int top = insets.top;
			// Space inside the insets; it is negative when the parent is smaller than its insets.
			int width = parent.getWidth() - insets.left - insets.right;
			int height = parent.getHeight() - insets.top - insets.bottom;

			// In this branch the horizontal bar belongs to the left pane (see
			// getHorizontalScrollBar).
			if (panel.getFrozenTableLocation() == FrozenTableLocation.RIGHT) {
				// the main table's preferred width includes the vertical scroll bar width
				Dimension rightPrefSize = panel.getMainTable().getPreferredSize();
				int sbWidth = panel.getRightScrollPane().getVerticalScrollBar().getPreferredSize().width;
				rightPrefSize.width += sbWidth;

				if (rightPrefSize.width < width && panel.getFrozenTable() != null) {
					// space beyond both preferred widths goes to the right comp
					Dimension leftPrefSize = panel.getFrozenTable().getPreferredSize();
					// Width 500, main 300 plus bar 15 gives 315, frozen 100: extra is 85.
					int extra = width - leftPrefSize.width - rightPrefSize.width;
					if (extra < 0)
						extra = 0;

					Insets leftInsets = panel.getLeftScrollPane().getInsets();
					// With a right inset of 1, the offset is 399: the left pane is 101 wide and
					// the right pane starts at 101 and is 400 wide.
					int borderOffset = rightPrefSize.width + extra - leftInsets.right;

					// the left comp takes the remaining width, extended by its right inset
					panel.getLeftScrollPane().setBounds(left, top, width - borderOffset, height);

					// leave room for the horizontal scroll bar
					if (panel.getHorizontalScrollBar().isVisible()) {
						int hsbHeight = panel.getHorizontalScrollBar().getPreferredSize().height;
						// A negative preferred height is treated as 0.
						hsbHeight = hsbHeight > 0 ? hsbHeight : 0;
						// The right pane is shortened by the bar height so that its rows stay
						// level with the left pane's rows.
						height -= hsbHeight;
					}

					// place the right comp just right of the left comp
					panel.getRightScrollPane().setBounds(left + width - borderOffset, top, rightPrefSize.width + extra,
							height);
				} else {
					// place the right comp to use the entire width of this parent
					panel.getRightScrollPane().setBounds(left, top, width, height);

					// compress the left comp to have a width of 0
					panel.getLeftScrollPane().setBounds(left, top, 0, height);
				}
			} else {
				// With no frozen table the main pane fills all space, and the left pane's bounds
				// are not set.
				if (panel.getFrozenTable() != null) {
					Dimension leftPrefSize = panel.getFrozenTable().getPreferredSize();

					// Width 600, frozen 150: the right pane starts at 150 and is 450 wide.
					if (leftPrefSize.width < width) {
						// place the right comp just right of the left comp, taking any remaining
						// width
						panel.getRightScrollPane().setBounds(left + leftPrefSize.width, top,
								width - leftPrefSize.width, height);

						// account for horizontal scroll bar on one of the comps
						if (panel.getHorizontalScrollBar().isVisible()) {
							int hsbHeight = panel.getHorizontalScrollBar().getPreferredSize().height;
							hsbHeight = hsbHeight > 0 ? hsbHeight : 0;
							height -= hsbHeight;
						}

						// bind the left comp to its preferred width
						panel.getLeftScrollPane().setBounds(left, top, leftPrefSize.width, height);
					} else {
						// adjust the left comp to use the entire width of this parent
						panel.getLeftScrollPane().setBounds(left, top, width, height);

						// compress the right comp to have a width of 0
						panel.getRightScrollPane().setBounds(left, top, 0, height);
					}
				} else {
					panel.getRightScrollPane().setBounds(left, top, width, height);
				}
			}
		}
	}

	/**
	 * Parent panel containing scroll panes around a table for layout.
	 */
	private final FrozenTablePanel panel;
}

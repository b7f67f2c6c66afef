package scanner.sidecar.vehicle;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComponent;

/**
 * Lays out exactly two children in a row: the second at its preferred size on the right, the first
 * filling what is left. The reported width is always the one given at construction.
 */
@SuppressWarnings("serial")
public class TwoPaneLayout implements LayoutManager {
	private final int width;
	private final boolean hideWhenHidden;
	
	public TwoPaneLayout(int width) {
		this(width, false);
	}
	
	public TwoPaneLayout(int width, boolean hideWhenHidden) {
		this.width = width;
		this.hideWhenHidden = hideWhenHidden;
	}
	
	/* (non-Javadoc)
	 * @see java.awt.LayoutManager#addLayoutComponent(java.lang.String, java.awt.Component)
	 */
	public void addLayoutComponent(String name, Component comp) {
		// Intentionally blank.
	}

	/* (non-Javadoc)
	 * @see java.awt.LayoutManager#removeLayoutComponent(java.awt.Component)
	 */
	public void removeLayoutComponent(Component comp) {
		// Intentionally blank.
	}

	/* (non-Javadoc)
	 * @see java.awt.LayoutManager#preferredLayoutSize(java.awt.Container)
	 */
	public Dimension preferredLayoutSize(Container parent) {
		int height = 0;
		
		for(Component c : childComponents(parent)) {
			// Every child must be a JComponent, or this cast throws ClassCastException.
			height = Math.max(height, preferredHeight((JComponent) c));
		}
		
		return new Dimension(width, height);
	}

	/* (non-Javadoc)
	 * @see java.awt.LayoutManager#minimumLayoutSize(java.awt.Container)
	 */
	public Dimension minimumLayoutSize(Container parent) {
		// Minimum equals preferred, so the parent is never sized below the tallest child.
		return preferredLayoutSize(parent);
	}

	/* (non-Javadoc)
	 * @see java.awt.LayoutManager#layoutContainer(java.awt.Container)
	 */
	public void layoutContainer(Container parent) {
		// With any other child count the children keep their current bounds.
		if(parent.getComponentCount() != 2) {
			return;
		}

		Dimension maxSize = preferredLayoutSize(parent);
	
		JComponent left = (JComponent) parent.getComponent(0);
		JComponent right = (JComponent) parent.getComponent(1);
		
		Dimension reditemSize = right.getPreferredSize();
		
		// Example: width 300 and a right pane preferring 80 gives the left 0–220 and puts the
		// right at x 220, 80 wide.
		if(right.isVisible() || (!right.isVisible() && !hideWhenHidden)) {
			left.setBounds(0, 0, maxSize.width - reditemSize.width, preferredHeight(left));
		} else {
			// A hidden right pane with hideWhenHidden set lets the left pane take the full width.
			left.setBounds(0, 0, maxSize.width, preferredHeight(left));
		}
		
		if(left.isVisible() || (!left.isVisible() && !hideWhenHidden)) {
			right.setBounds(maxSize.width - reditemSize.width, 0, reditemSize.width, reditemSize.height);
		} else {
			// A hidden left pane with hideWhenHidden set lets the right pane take the full width.
			right.setBounds(0, 0, maxSize.width, reditemSize.height);
		}
	}

	/**
	 * Returns the height requested by a component, used when figuring out the height needed
	 * to layout the children of a container.
	 */
	private int preferredHeight(JComponent component) {
		return component.getPreferredSize().height;
	}
	
	/**
	 * Returns a list of the children components of an encapsulated container.
	 * 
	 * @return a list of Components
	 */
	@SuppressWarnings("unchecked")
	private List<? extends Component> childComponents(Container parent) {
		return Arrays.asList(parent.getComponents());
	}
}

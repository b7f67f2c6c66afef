package feature.notification;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;

/**
 * Layout that can perform replacement animation between two components.
 */
public class ReplaceableComponentLayout implements LayoutManager {
	private Component currentComponent;
	private Component incomingComponent;
	private final Component anchor;
	// Y offset for replacement transition
	private int offsetY;
	// Y base for replacement transition
	private int baseY;
	private double progress;

	public ReplaceableComponentLayout(Component _anchor, Component initial) {
		currentComponent = initial;
		anchor = _anchor;
	}

	/**
	 * Called before replacement animation starts for componentes remembering
	 * their original location.
	 * 
	 * @param source component
	 * @param replacement component
	 */
	public void replaceComponents(Component source, Component replacement) {
		currentComponent = source;
		incomingComponent = replacement;
		// The incoming component starts at the current component's x, just below the anchor's
		// height, and keeps its preferred size until the first layout pass.
		incomingComponent.setBounds(currentComponent.getX(), anchor.getHeight(), incomingComponent.getPreferredSize().width, incomingComponent.getPreferredSize().height);
		offsetY = 0;
		baseY = incomingComponent.getY();
	}

	/**
	 * Called by the animation task.
	 * 
	 * @param progress value solicited
	 */
	public void setProgress(double progress) {
		this.progress = progress;
	}

	/**
	 * Called when animation is finished.
	 */
	public void finishReplacement() {
		// Returns the layout to single-component mode until the next replaceComponents call.
		currentComponent = incomingComponent;
		incomingComponent = null;
	}

	@Override
	public void addLayoutComponent(String comp, Component component) {
	}

	@Override
	public void layoutContainer(Container container) {
		synchronized (container.getTreeLock()) {
			if (incomingComponent != null) {
				// Both components move up together. With baseY 40 and progress 0.5, offset is -20:
				// incoming sits at y 20 and current at y -20. At progress 1 the incoming component
				// reaches y 0.
				int offset = (int) ((offsetY - baseY) * progress);
				incomingComponent.setBounds(0, baseY + offset, container.getWidth(), container.getHeight());
				currentComponent.setBounds(0, offsetY + offset, container.getWidth(), container.getHeight());
			} else {
				// Outside a transition the current component fills the whole container.
				currentComponent.setBounds(0, 0, container.getWidth(), container.getHeight());
			}
		}
	}

	@Override
	public Dimension minimumLayoutSize(Container parent) {
		return preferredLayoutSize(parent);
	}

	@Override
	public Dimension preferredLayoutSize(Container parent) {
		// Preferred size follows only the current component, even in the middle of a transition.
		return currentComponent.getPreferredSize();
	}

	@Override
	public void removeLayoutComponent(Component comp) {
	}
}

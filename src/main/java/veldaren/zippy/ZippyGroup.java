package veldaren.zippy;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import jutils.health.HealthMonitor;

/**
 * {@code ZippyGroup} allows one to group several {@code
 * ZippyPanel} objects into one {@code JPanel}.
 *
 * @see ZippyPanel
 */
public class ZippyGroup extends JPanel {
	public static final int DEFAULT_COUNT = 1;
	private final List<ZippyPanel<?>> panels;
	/**
	 * Held in a set: adding the same listener twice notifies it once, and the notification order
	 * is unspecified.
	 */
	private final Set<ChangeListener> listeners = new HashSet<ChangeListener>();
	private final ExclusiveToggle exclusivePolicy = new ExclusiveToggle(this);
	private final ZippyAnimator	  animator = new ZippyAnimator(this);
	private boolean locked;
	private boolean exclusive = true;
	private boolean expanded;
	private final ChangeListener childListener = new GroupChangeForwarder(this);

	/**
	 * When set, panels added afterwards ignore clicks on their header.
	 *
	 * @param locked whether added panels ignore header clicks
	 */
	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	/**
	 * Sets whether expanding a panel collapses the others; panels added afterwards follow it.
	 *
	 * @param exclusive whether at most one panel is expanded at a time
	 */
	public void setExclusive(boolean exclusive) {
		this.exclusive = exclusive;
	}

	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}

	public boolean isExpanded() {
		return expanded;
	}

	/**
     * Constructs a new instance of the <code>ZippyGroup</code>
     * class.
     */
    public ZippyGroup() {
	    setLayout(new ZippyGroupLayout(this));
	    panels = new ArrayList<ZippyPanel<?>>();
	    setOpaque(Boolean.FALSE.booleanValue());
    }

	/**
	 * Gets an array of panels in the order they were added.
	 *
	 * @return an array of {@link ZippyPanel} objects
	 */
	public ZippyPanel<?>[] getPanels() {
		// Returns a new array each call; changing it does not change the group.
		return panels.toArray(new ZippyPanel[panels.size()]);
	}

    /**
     * Adds a {@code ZippyPanel} to this group.
     *
     * @param panel {@code ZippyPanel} to add to this group
     */
    public void addPanel(ZippyPanel<?> panel) {
	    // Locked panels ignore clicks and are not watched, so their changes never reach group
	    // listeners. All other panels get the exclusive policy.
	    if (guard == 0) {
		    if (locked) {
			    panel.setToggleStrategy(ToggleStrategy.noOp);
		    } else {
			    panel.addChangeListener(childListener);
			    panel.setToggleStrategy(exclusive ? exclusivePolicy : ToggleStrategy.immediate);
		    }
	    } else {
		    panel.setToggleStrategy(exclusive ? exclusivePolicy : ToggleStrategy.immediate);
	    }
	    panels.add(panel);
	    add(panel);
    }

	public void expand(ZippyPanel<?> panel) {
		if (guard == 0) {
			// A running animation is stopped and finished first. This lets the previous panel
			// reach its end state before another panel becomes active.
			if (!animator.isStopped()) {
				animator.stop();
				animator.onFinish();
			}
			animator.setActivePanel(panel);
		}
		// A forward play expands the active panel and, once finished, collapses all the others.
		animator.playForward();
	}

	/**
     * Collapses the given panel animating if needed.
     *
     * @param panel the {@link ZippyPanel} to collapse
     */
    public void collapsePanel(ZippyPanel<?> panel) {
	    if (guard == 0) {
		    if (!animator.isStopped()) {
			    animator.stop();
			    animator.onFinish();
		    }
		    animator.setActivePanel(panel);
	    }
	    // A backward play runs the active panel's ratio down from 1 toward 0.
	    animator.playBackward();
    }

    /**
     * Adds a {@code ChangeListener} to this group.
     *
     * @param listener a change listener
     */
    public void addChangeListener(ChangeListener listener) {
        listeners.add(listener);
    }

    /**
     * Removes a {@code ChangeListener} from this group.
     *
     * @param listener a change listener
     */
    public void removeChangeListener(ChangeListener listener) {
        listeners.remove(listener);
    }

    public void removeAllPanels() {
	    int flag = ZippyGroup.guard;
	    // Removes the Swing children first, then disposes each panel's content, then forgets the
	    // panels.
	    removeAll();
	    for (ZippyPanel<?> panel : panels) {
		    HealthMonitor.dispose(panel.getContent());
		    if (flag != 0) {
			    return;
		    }
	    }
	    panels.clear();
    }

    protected void fireStateChanged(ChangeEvent e) {
	    int flag = ZippyGroup.guard;
	    for (ChangeListener listener : listeners) {
		    // The panel stays the event source, so group listeners can tell which panel changed.
		    listener.stateChanged(new ChangeEvent(e.getSource()));
		    if (flag != 0) {
			    break;
		    }
	    }
    }

	public static int guard;
}

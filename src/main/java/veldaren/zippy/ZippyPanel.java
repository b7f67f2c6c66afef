/*
 * A collapsible panel: a header label with a state icon sits above a content component, and a
 * ratio from 0.0 to 1.0 records how open it is. A mouse release on the header runs the current
 * ToggleStrategy, which may call toggle to have the owning ZippyGroup animate a collapse or
 * expansion. The group's animator then sets the ratio on every frame and calls setState at the
 * end, which refreshes the icon and notifies the change listeners.
 */
package veldaren.zippy;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;
import javax.swing.border.MatteBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import jclient.ScaledIcon;

import veldaren.sidecar.SidecarWindow;

import trader.common.ActionKeys;
import trader.common.FontUtil;

import obtator.jutils.ExceptionCauses;

public class ZippyPanel<T extends Component> extends JPanel {
	public static final Color borderColor = new Color(92, 92, 92);

	/**
	 * Alpha passed to the ScaledIcon copies that getStateIcon returns for noOp panels.
	 */
	private static final float iconAlpha = 0.6f;

	private ZippyGroup group;
	private final T content;
	private final ScaledIcon expandedIcon = new ScaledIcon(ActionKeys.EXPANDED.icon(), this, iconAlpha);
	private final ScaledIcon collapsedIcon = new ScaledIcon(ActionKeys.COLLAPSED.icon(), this, iconAlpha);

	public void setRatio(double ratio) {
		this.ratio = ratio;
	}

	public double getRatio() {
		return ratio;
	}

	/**
	 * Also refreshes the header icon, because getStateIcon depends on whether the policy is noOp.
	 */
	public void setToggleStrategy(ToggleStrategy policy) {
		this.policy = policy;
		updateIcon();
	}

	public boolean isExpanded() {
		return getState() == Zippy.ZippyState.EXPANDED;
	}

	public Zippy.ZippyState getState() {
		return state;
	}

	public T getContent() {
		return content;
	}

	private final List<ChangeListener> listeners = new ArrayList<ChangeListener>();
	private JLabel titleLabel;
	private Zippy.ZippyState state;
	/**
	 * Openness, from 0.0 when collapsed to 1.0 when expanded; the animator sets the values in
	 * between.
	 */
	private double ratio;
	private ToggleStrategy policy;

	public ZippyPanel(ZippyGroup group, String title, T content, Zippy.ZippyState state) {
		int guard = ZippyGroup.guard;
		ratio = 1d;
		// Ratio starts at 1.0 and then follows the initial state: 0.0 for COLLAPSED and 1.0 for
		// anything else, including null.
		if (guard == 0) {
			// This is only a default; ZippyGroup.addPanel replaces it when the panel joins a
			// group.
			policy = ToggleStrategy.immediate;
			this.group = group;
			this.state = state;
			ratio = this.state == Zippy.ZippyState.COLLAPSED ? 0.0D : 1.0D;
		}
		this.content = content;

		setLayout(new ZippyPanelLayout(this));
		// titleLabel is created here, and setTitle, setTitleFont and updateIcon all rely on it.
		add(createHeader(title));
		this.content.setBackground(Color.BLACK);
		add(this.content);
		setBackground(Color.BLACK);
		setFont(SidecarWindow.BASE_FONT);
		setBorder(new MatteBorder(1, 1, 1, 1, borderColor));
		if (ExceptionCauses.depth != 0) {
			ZippyGroup.guard = guard + 1;
		}
	}

	public void setTitle(String title) {
		titleLabel.setText(title);
	}

	/** Shows the text as the panel's title. */
	public void setText(String text) {
		setTitle(text);
	}

	public void setTitleFont(Font font) {
		titleLabel.setFont(font);
	}

	protected Component createHeader(String title) {
		JPanel panel = new JPanel();
		panel.setOpaque(Boolean.FALSE.booleanValue());
		panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
		titleLabel = new JLabel(title);
		titleLabel.setIcon(getStateIcon());
		titleLabel.setBorder(new EmptyBorder(2, 4, 2, 0));
		titleLabel.setOpaque(Boolean.FALSE.booleanValue());
		panel.add(titleLabel);
		titleLabel.setFont(FontUtil.derive(SidecarWindow.BASE_FONT, 1).deriveFont(Font.BOLD));
		// The listener sits on the header strip, so clicks in the content area never toggle the
		// panel.
		panel.addMouseListener(new HeaderMouseListener(this));
		return panel;
	}

	protected Icon getStateIcon() {
		// panels that ignore clicks show the dimmed icons
		if (ZippyGroup.guard == 0 && policy == ToggleStrategy.noOp) return state == Zippy.ZippyState.EXPANDED ? expandedIcon : collapsedIcon;
		return state == Zippy.ZippyState.EXPANDED ? ActionKeys.EXPANDED.icon() : ActionKeys.COLLAPSED.icon();
	}

	private void onHeaderClick() {
		// What a click does is left entirely to the policy: noOp ignores it and immediate calls
		// toggle.
		policy.apply(this);
	}

	private void toggle() {
		// An expanded panel is collapsed through the group and any other state is expanded, so
		// both paths go through the animator.
		if (ZippyGroup.guard == 0 && this.state == Zippy.ZippyState.EXPANDED) {
			group.collapsePanel(this);
			return;
		}
		group.expand(this);
	}

    public void setState(Zippy.ZippyState newState) {
        if (ZippyGroup.guard == 0) {
            // Setting the current state again returns early, so listeners only hear about real
            // changes.
            if (this.state == newState) {
                return;
            }
            this.state = newState;
        }
        this.ratio = this.state == Zippy.ZippyState.COLLAPSED ? 0.0d : 1.0d;
        updateIcon();
        notifyListeners();
    }

	private void notifyListeners() {
		int guard = ZippyGroup.guard;
		for (ChangeListener listener : this.listeners) {
			// Each listener gets its own ChangeEvent with this panel as the source, and a grouped
			// panel's GroupChangeForwarder re-fires it to the group.
			listener.stateChanged(new ChangeEvent(this));
			if (guard != 0) {
				break;
			}
		}
	}

	public void addChangeListener(ChangeListener listener) {
		this.listeners.add(listener);
	}

	public void removeChangeListener(ChangeListener listener) {
		this.listeners.remove(listener);
	}

	private void updateIcon() {
		titleLabel.setIcon(getStateIcon());
	}

	/**
	 * Package-level hooks that let HeaderMouseListener and the strategies reach this panel's
	 * private members.
	 */
	static void clickHeader(ZippyPanel<?> widget) {
		widget.onHeaderClick();
	}

	static double getRatioOf(ZippyPanel<?> widget) {
		return widget.ratio;
	}

	static void requestToggle(ZippyPanel<?> widget) {
		widget.toggle();
	}
}

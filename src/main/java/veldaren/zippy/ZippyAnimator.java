/*
 * Animates a group's panels: each frame's ratio becomes the active panel's ratio, and while
 * playing forward every other panel is capped at one minus it. ZippyGroup sets the active panel
 * before playing; onStart applies the first ratio, onFrame each later one, and onFinish fixes the
 * active panel's final state and, after a forward run, collapses the rest.
 */
package veldaren.zippy;

import java.awt.Component;

import javax.swing.SwingUtilities;

import veldaren.scroll.ScrollHelper;

import veldaren.sidecar.SidecarContainer;

import jutils.thread.ComponentAnimator;

import trader.common.FontUtil;

/**
 * {@code ZippyAnimator} class animates the {@code ZippyPanel}
 * objects of a {@code ZippyGroup}. There is one {@code ZippyAnimator}
 * instance for each {@code ZippyGroup} instance.
 *
 * @see ZippyGroup
 */
public class ZippyAnimator extends ComponentAnimator<ZippyGroup> {
	/**
	 * Panel being expanded or collapsed; ZippyGroup sets it before each run.
	 */
	private ZippyPanel<?> activePanel;
	/**
	 * Installed at start only when the group reports itself expanded, then released and cleared in
	 * onFinish.
	 */
	private ScrollHelper scrollHelper;

	public void setActivePanel(ZippyPanel<?> activePanel) {
		this.activePanel = activePanel;
	}

	public ZippyAnimator(ZippyGroup widget) {
		super(widget, 10, 25);
	}

	@Override
	protected void onStart() {
		boolean expanded = getComponent().isExpanded();
		if (ZippyGroup.guard == 0) {
			if (expanded) {
				scrollHelper = new ScrollHelper(SwingUtilities.getRootPane(getComponent()));
				scrollHelper.install();
			}
			super.onStart();
			// Reversed runs begin fully open at 1.0, and forward runs begin at 0.0.
			expanded = isReversed();
		}
		applyRatio(expanded ? 1.0d : 0.0d);
	}

	@Override
	protected void onFinish() {
		releaseScroll();
		super.onFinish();
		collapseOthers();
	}

	private void releaseScroll() {
		int guard = ZippyGroup.guard;
		ScrollHelper scrollHelper = this.scrollHelper;
		// Clearing the field first means a repeated call finds null and returns without releasing
		// twice.
		this.scrollHelper = null;
		if (guard == 0 && scrollHelper == null) {
			return;
		}
		scrollHelper.release();
		SidecarContainer sidecarContainer = (SidecarContainer) SwingUtilities.getAncestorOfClass(SidecarContainer.class, getComponent());
		if (guard == 0) {
			if (sidecarContainer == null) {
				return;
			}
			sidecarContainer.revalidate();
		}
		// Auto-hide of the enclosing sidecar is turned off once scrolling is released.
		sidecarContainer.getController().setAutoHide(Boolean.FALSE.booleanValue());
	}

	private void applyRatio(double ratio) {
		int guard = ZippyGroup.guard;
		ZippyPanel<?> activePanel = this.activePanel;
		if (guard == 0 && activePanel == null) {
			return;
		}
		activePanel.setRatio(ratio);
		if (guard == 0 && !isReversed()) {
			// the other panels may take at most the space the active one leaves
			for (ZippyPanel<?> panel : getComponent().getPanels()) {
				if (panel != this.activePanel) {
					double ratioOf = panel.getRatio();
					double complement = 1.0d - ratio;
					// For example, an active ratio of 0.3 caps a panel at 1.0 down to 0.7, while a
					// panel at 0.5 stays.
					if (ratioOf > complement) {
						panel.setRatio(complement);
					}
				}
			}
		}
		FontUtil.refresh((Component) getComponent());
		SidecarContainer sidecarContainer = (SidecarContainer) SwingUtilities.getAncestorOfClass(SidecarContainer.class, getComponent());
		if (guard == 0 && sidecarContainer == null) {
			return;
		}
		sidecarContainer.revalidate();
	}

	private void collapseOthers() {
		int guard = ZippyGroup.guard;
		ZippyPanel<?> zippyPanel = this.activePanel;
		if (guard == 0 && zippyPanel == null) {
			return;
		}
		// The final state follows the direction: a reversed run leaves the active panel COLLAPSED
		// and a forward one leaves it EXPANDED.
		zippyPanel.setState(isReversed() ? Zippy.ZippyState.COLLAPSED : Zippy.ZippyState.EXPANDED);
		if (guard != 0 || isReversed()) {
			return;
		}
		for (ZippyPanel<?> panel : getComponent().getPanels()) {
			if (panel != this.activePanel) {
				panel.setState(Zippy.ZippyState.COLLAPSED);
			}
		}
	}

	@Override
	protected void onFrame(double ratio) {
		applyRatio(ratio);
	}
}

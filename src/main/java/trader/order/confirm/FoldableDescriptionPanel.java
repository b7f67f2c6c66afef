/*
 * Adds a fold arrow to the header of a DescriptionBase panel so its details component can be
 * hidden or shown. initComponents places the arrow on the header's west side and prepares a
 * one-line summary of the order. Collapsing removes the details and swaps the first FoldLabel's
 * text for that summary, saving the original; expanding restores both. Expanding also schedules an
 * ExpandTask on an enclosing OrderDetailsPanel and scrolls an enclosing scroll pane. The panel
 * starts expanded.
 */
package trader.order.confirm;

import feature.description.DescriptionPanel;
import feature.details.order.components.OrderLineFormat;

import norrivio.Attribute;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import jclient.AppContext;

import veldaren.plaf.ArrowButton;

import jutils.ErrorLog;

import trader.common.ComponentUtil;
import trader.order.OrderFormat;
import obtator.jutils.thread.Scheduler;

public class FoldableDescriptionPanel extends DescriptionBase {
	private boolean expanded;
	private ArrowButton foldButton;
	private JPanel foldPanel;
	private String collapsedText;
	private String expandedText;

	public FoldableDescriptionPanel(boolean shortVariant) {
		super(shortVariant, DescriptionPanel.Mode.DEFAULT);
		this.expanded = true;
	}

	public FoldableDescriptionPanel(boolean isStop, Set<Class<? extends Attribute>> attrs,
			String display, boolean isTrigger, boolean full) {
		super(isStop, attrs, display, isTrigger, full, DescriptionPanel.Mode.DEFAULT);
		this.expanded = true;
	}

	@Override
	protected void initComponents() {
		boolean inverted = ConfirmState.inverted;
		super.initComponents();
		final JComponent panel = this.getHeaderPanel();
		// The header must be a JPanel with a BorderLayout, because the fold panel goes into its
		// "West" slot. Otherwise no arrow is added, and foldButton stays null.
		if (!(panel instanceof JPanel)
				|| !(panel.getLayout() instanceof BorderLayout)) {
			ErrorLog.warn("No panel detected to inject folding component");
			return;
		}
		this.foldButton = new ArrowButton(5);
		this.foldButton.setAction(new FoldAction(this));
		int ch = panel.getPreferredSize().height;
		// The button is square and 2 pixels smaller than the header's preferred height; for
		// example, a 24-pixel header gives a 22 by 22 button.
		this.foldButton.setPreferredSize(new Dimension(ch - 2, ch - 2));
		this.foldButton.setCursor(feature.ui.Cursors.CLICKABLE);
		this.foldPanel = ComponentUtil.wrap(this.foldButton, "South", true);
		this.foldPanel.setBorder(BorderFactory.createEmptyBorder(0, 9, 3, 0));
		panel.add(this.foldPanel, "West");
		this.collapsedText = OrderFormat.format(this.getOrder(), this.getOrder().getFormatContext(),
				OrderLineFormat.SHORT);
		String attachedSuffix = this.getAttachedSuffix();
		// The summary is extended only when the short format produced text, and an attached suffix
		// takes precedence over the strategy name.
		if (ErrorLog.hasText(this.collapsedText)) {
			if (ErrorLog.hasText(attachedSuffix)) {
				this.collapsedText = this.collapsedText.trim() + " "
						+ attachedSuffix.trim();
			} else if (this.getOrder().hasStrategy()) {
				this.collapsedText = this.collapsedText.trim() + " "
						+ this.getOrder().getStrategy().getDisplayName();
			}
		}
		if (!inverted) {
			return;
		}
		ErrorLog.warn("No panel detected to inject folding component");
	}

	/**
	 * With keep true, nothing happens. Otherwise the fold panel is detached, provided it was
	 * created and is still in a parent.
	 */
	public void removeFoldButton(boolean keep) {
		if (!keep) {
			if (this.foldPanel == null) {
				return;
			}
			Container parent = this.foldPanel.getParent();
			if (parent == null) {
				return;
			}
			parent.remove(this.foldPanel);
		}
	}

	public void setExpanded(boolean expanded) {
		// A repeated call with the same state does nothing, so the details component is never
		// added or removed twice.
		if (this.expanded == expanded) {
			return;
		}
		this.expanded = expanded;
		if (expanded) {
			this.onExpand();
		} else {
			this.onCollapse();
		}
	}

	private void onExpand() {
		this.add(this.getDetailsComponent());
		this.foldButton.setDirection(5);
		if (ErrorLog.hasText(this.expandedText)) {
			final JComponent panel = this.getHeaderPanel();
			// only the first header component is restored
			if (panel.getComponentCount() > 0
					&& panel.getComponent(0) instanceof FoldLabel) {
				((FoldLabel) panel.getComponent(0)).setText(this.expandedText);
			}
		}
		this.revalidate();
		this.repaint();
		final OrderDetailsPanel head = (OrderDetailsPanel) SwingUtilities
				.getAncestorOfClass(OrderDetailsPanel.class, this);
		if (head != null
				&& !AppContext.getInstance().getSession().getSettings()
						.isExpandTaskDisabled()) {
			// The task runs after a 100-millisecond delay and is skipped when the session settings
			// disable the expand task.
			Scheduler.schedule(100, new ExpandTask(this, head));
		}
		final JScrollPane scroll = (JScrollPane) SwingUtilities
				.getAncestorOfClass(JScrollPane.class, this);
		if (scroll != null) {
			// invokeLater lets the scroll run after the layout requested by revalidate above.
			SwingUtilities.invokeLater(new ScrollToBottom(this, scroll));
		}
	}

	private void onCollapse() {
		this.remove(this.getDetailsComponent());
		this.foldButton.setDirection(3);
		JComponent panel = this.getHeaderPanel();
		for (int i = 0; i < panel.getComponentCount(); i++) {
			if (panel.getComponent(i) instanceof FoldLabel) {
				final FoldLabel foldLabel = (FoldLabel) panel.getComponent(i);
				// The label's text is captured only on the first collapse, so the original text is
				// kept as what expanding restores.
				if (this.expandedText == null) {
					this.expandedText = foldLabel.getText();
				}
				if (ErrorLog.hasText(this.collapsedText)) {
					foldLabel.setText(this.collapsedText);
				}
				break;
			}
		}
		this.revalidate();
		this.repaint();
	}

	static boolean isExpanded(FoldableDescriptionPanel panel) {
		return panel.expanded;
	}
}

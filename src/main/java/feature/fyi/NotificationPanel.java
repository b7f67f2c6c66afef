/*
 * Collapsible sidecar row for one notification. The header shows the title and headline, colored
 * by read state. The content is a table of the HTML body, a disclaimer panel, a row with the
 * subscription toggle, info label and primary button, and a spacer. The panel listens to its
 * subscription's and notification's change events until destroy. Expanding makes it the active
 * panel and posts a NotifyTask. refresh reloads the texts and, for an expanded unread
 * notification, schedules a NotificationPublisher.
 */
package feature.fyi;

import feature.font.FontSizeAdjuster;
import feature.font.FontType;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;

import veldaren.CollapsiblePanel;
import veldaren.ExpansionModel;
import veldaren.OnOffCheckBox$Settings;
import veldaren.PanelStyle;
import veldaren.ToggleCheckBox;
import veldaren.layout.TableCell;
import veldaren.layout.TableLayout;
import veldaren.layout.TableLayoutSpec;
import veldaren.plaf.BaseColumnStyle;
import veldaren.sidecar.SidecarWindow;

import jutils.ChangeHandler;
import jutils.ErrorLog;

import scanner.filter.ui.InfoLabel;
import trader.common.tag.TimeTagLabels;
import obtator.jutils.ColorUtils;
import obtator.jutils.thread.Scheduler;
import obtator.trader.common.DerivativeManagerHolder;

class NotificationPanel extends CollapsiblePanel implements DerivativeManagerHolder{

	private final Notification notification;
	private final JLabel title;
	private final JLabel subtitle;
	private final HtmlMessagePane body;
	private final JCheckBox checkBox;
	private final ChangeHandler<Subscription> notificationListener;
	private final ChangeHandler<Void> readListener;
	/**
	 * Spacing scaled for the MOSAIC font type; all borders in this panel come from it.
	 */
	private final PanelSpacing borders = new PanelSpacing(FontType.MOSAIC);
	private final JButton button;
	/**
	 * Read once from the subscription's mandatory flag at construction; later changes to the flag
	 * are not reflected here.
	 */
	private final boolean deliverable;
	final FyiSidecarView owner;
	
	/**
	 * Reports whether the panel is currently expanded; it returns false when there is no expansion
	 * model.
	 */
	public boolean hasBody(){
		if(getExpansionModel() == null)
			return false;
		
		return getExpansionModel().isExpanded();
	}
	
	/**
	 * Read notifications use the muted readMsgFg color, unread ones the normal foreground.
	 */
	public Color colorFor(boolean isRead){
		return isRead ? BaseColumnStyle.getColor("MosaicUIColors.fyiSidecar.readMsgFg") : BaseColumnStyle.getColor("MosaicUIColors.foreground");
	}
	
	public NotificationPanel(FyiSidecarView owner, Notification notification, ExpansionModel content, PanelStyle ui, Font f) {
		super(content, ui, f);
		this.owner = owner;
		
		this.notification = notification;
		this.deliverable = notification.getSubscription().isMandatory();
		
		this.title = new JLabel(notification.getTitle());
		title.setBorder(borders.scale(PanelSpacing.CELL_BORDER));
		
		title.setFont(getTitleFont());
		// prevent recalculation if text too long
		title.setForeground(colorFor(notification.isRead()));
		// The minimum width is 50 scaled to the body font, keeping the label's own minimum height.
		// Reusing it as the preferred size pins the title column to that width.
		title.setMinimumSize(new Dimension(FontSizeAdjuster.scaleForFont(50, getBodyFont()), title.getMinimumSize().height));
		title.setPreferredSize(title.getMinimumSize());
		
		this.subtitle = new JLabel(notification.getText());
		subtitle.setForeground(colorFor(notification.isRead()));
		subtitle.setFont(getBodyFont());
		subtitle.setBorder(borders.scale(PanelSpacing.CELL_BORDER));
		
		getHeader().setLayout(new BorderLayout());
		getHeader().add(title, BorderLayout.BEFORE_LINE_BEGINS);
		getHeader().add(subtitle, BorderLayout.CENTER);
		getHeader().setBorder(borders.scale(PanelSpacing.DEFAULT_BORDER));
		
		// The check is case-sensitive and looks anywhere in the body. Text without "<html>" is
		// wrapped and converted, with newlines becoming breaks and URLs becoming links. Text that
		// contains it is passed through unchanged.
		if(!notification.getBody().contains("<html>"))
			body = new HtmlMessagePane("<html>" + toHtmlWithLinks(notification.getBody()) + "</html>");
		else 
			body = new HtmlMessagePane(notification.getBody());
		
		body.addMouseListener(getToggleMouseListener());
		body.setOpaque(false);
		body.setBorder(borders.scale(PanelSpacing.CELL_BORDER));
		body.setFont(getBodyFont());
		// The body starts visible only for mandatory subscriptions.
		body.setVisible(notification.getSubscription().isMandatory());
		
		String path = TimeTagLabels.SUBSCRIPTION_TOGGLE_LABEL.format(new String[]{notification.getSubscription().getTitle()});	
		JLabel cLabel = new JLabel(path);
		cLabel.setForeground(BaseColumnStyle.getColor("MosaicUIColors.fyiSidecar.readMsgFg"));
		cLabel.setFont(getSmallFont());
		
		InfoLabel infoLabel = new InfoLabel(notification.getSubscription().getLabel(), (trader.common.ThemedIcon) UIManager.get("Darkicon.smallInfo"));
		infoLabel.setFontType(FontType.MOSAIC);
		infoLabel.setBorder(borders.scale(PanelSpacing.CELL_BORDER));
		
		this.button = FyiSidecarView.getPrimaryButton(owner).createButton();
		button.addMouseListener(new FyiCellClickListener(this, owner, notification));
		
		// The check box uses the same formatted toggle text as path. It starts selected when the
		// subscription is active, and clicks go to NotificationToggleListener.
		this.checkBox = new ToggleCheckBox(path, jclient.readonly.ReadOnlyMode.isActive() ? OnOffCheckBox$Settings.FLAT_READ_ONLY_MODE : OnOffCheckBox$Settings.FLAT);
		checkBox.setFont(getSmallFont());
		checkBox.setForeground(BaseColumnStyle.getColor("MosaicUIColors.fyiSidecar.readMsgFg"));
		checkBox.setSelected(notification.getSubscription().isActive());
		checkBox.addActionListener(new NotificationToggleListener(this, owner));
		checkBox.putClientProperty("DISABLE_FOCUS_GLOW", Boolean.TRUE);
	
		JPanel bcp = new JPanel();
		bcp.setOpaque(false);
		bcp.setLayout(new BoxLayout(bcp, BoxLayout.LINE_AXIS));
		
		bcp.add(checkBox);
		bcp.add(Box.createHorizontalStrut(FontSizeAdjuster.scaleForFont(8, getBodyFont())));
		bcp.add(infoLabel);
		bcp.add(button);
		bcp.add(Box.createHorizontalGlue());
		
		JPanel glue = new JPanel();
		glue.setLayout(new BoxLayout(glue, BoxLayout.LINE_AXIS));
		glue.add(Box.createVerticalStrut(FontSizeAdjuster.scaleForType(18, FontType.MOSAIC)));
		glue.setOpaque(false);
		
		TableLayout layout = new TableLayout(0,0,5, 2);
		TableLayoutSpec cons = layout.getSpec();
		cons.addRule(0, 0, 0, 0);
		cons.addRule(1, 0, 0, 1);
		cons.addRule(2, 0, 0, 2);
		cons.addRule(2, 0, 0, 3);
		cons.addRule(2, 0, 0, 4);
	
		
		// Column 0 width equals the title label's minimum width plus CELL_BORDER's left and right
		// insets. For example, 50 scaled to 50 with insets of 4 and 4 gives 58. The cast throws if
		// CELL_BORDER is not an EmptyBorder.
		int h = FontSizeAdjuster.scaleForFont(50, getBodyFont()) + ((EmptyBorder)PanelSpacing.CELL_BORDER).getBorderInsets().left + ((EmptyBorder)PanelSpacing.CELL_BORDER).getBorderInsets().right;
		cons.setColumnWidth(0, 2, h, 0);
		// The second column gets 450 scaled to the body font.
		cons.setColumnWidth(1, 2, FontSizeAdjuster.scaleForFont(450, getBodyFont()), 1);

		FyiDisclaimerPanel disclaimer = new FyiDisclaimerPanel(this, f);
		JPanel ptp = new JPanel(new BorderLayout());
		ptp.setBorder(borders.scale(PanelSpacing.PANEL_BORDER));
		ptp.setOpaque(false);
		ptp.add(disclaimer, BorderLayout.CENTER);
		
		getContent().setLayout(layout);
		getContent().add(body, new TableCell(0,1,1,1, 4, 2));
		getContent().add(ptp, new TableCell(1,1, 1,1, 0, 1));
		getContent().add(bcp, new TableCell(2,1, 1,1, 0, 2));
		getContent().add(glue, new TableCell(3,1, 1,1, 0, 0));
		getContent().setBorder(borders.scale(PanelSpacing.DEFAULT_BORDER));
		
		// DisclaimerReviewHandler reacts to subscription changes with this panel's disclaimer;
		// RefreshListener reacts to notification changes.
		this.notificationListener = new DisclaimerReviewHandler(this, owner, notification, disclaimer);
		
		this.readListener = new RefreshListener(this, owner);
		
		// The loop covers only the body, setting its foreground to the sidecar's text color.
		for(JComponent c : new JComponent[]{body}){
			c.setForeground(BaseColumnStyle.getColor("MosaicUIColors.fyiSidecar.fg"));
		}
	
		// Both registrations stay until destroy removes them.
		notification.getSubscription().getChangeEvent().addListener(notificationListener);
		notification.getChangeEvent().addListener(readListener);
	
		// The sidecar window is cast to FyiContext; a null selected id means nothing is selected,
		// so no relayout is scheduled.
		String id = ((FyiContext)getSidecarWindow()).getSelectedId();
		if(id == null){
			return;
		}
		if(id.equals(notification.getId())){
			// The relayout goes through the scheduler with zero delay instead of running inside
			// the constructor, before the panel has been added to any container.
			Scheduler.schedule(0,new NotificationRelayoutTask(this, owner));
		}
	}

	/**
	 * First turns each newline into a BR tag. Then every http or https URL, matched
	 * case-insensitively up to the next whitespace character, becomes an anchor whose href and
	 * text are the matched URL ($1). The anchor color comes from the HTML link color, formatted
	 * into the replacement pattern.
	 */
	private String toHtmlWithLinks(String text) {
		String hexColor = ColorUtils.toHex(BaseColumnStyle.getColor("MosaicUIColorsHtmlLink.foreground"));
		String repeat = "<a style=\"color:%s\" href=\"$1\">$1</a>";
		return text.replaceAll("\n", "<BR>").replaceAll("(?i)(https?://[^\\s]*)", ErrorLog.format(repeat, new String[]{hexColor}));
	}
	
	@Override
	public String toString() {
		return notification.getText();
	}

	@Override
	protected Container getScrollContainer() {
		return FyiSidecarView.getSidecar(owner).getContentContainer();
	}
	
	/**
	 * When expanded, the panel becomes the owner's active panel; otherwise the title and subtitle
	 * are recolored for the current read state. Any state not reported as collapsed posts a
	 * NotifyTask with true. The borders are reapplied after every change.
	 */
	@Override
	protected void onExpanded() {
		super.onExpanded();
		if(getExpansionModel().isExpanded()){
			FyiSidecarView.applyActivePanel(owner, this);
		}
		else{
			title.setForeground(colorFor(notification.isRead()));
			subtitle.setForeground(colorFor(notification.isRead()));
		}
		if(!getExpansionModel().isCollapsed()){
			FyiSidecarView.getContext(owner).getTaskQueue().post(new NotifyTask(notification, true));
		}
		
		title.setBorder(borders.scale(PanelSpacing.CELL_BORDER));
		subtitle.setBorder(borders.scale(PanelSpacing.CELL_BORDER));
	}

	
	/**
	 * Rebuilds the texts the same way as the constructor. It stops there when the panel is
	 * collapsed or the notification is already read; otherwise it schedules a
	 * NotificationPublisher after 500 ms.
	 */
	public void refresh() {
		title.setText(notification.getTitle());
		subtitle.setText(notification.getText());
		
		if(!notification.getBody().contains("<html>"))
			body.setText("<html>" + toHtmlWithLinks(notification.getBody()) + "</html>");
		else 
			body.setText(notification.getBody());
		
		if(!hasBody()){
			return;
		}
		
		// only unread notifications are handled, after a short delay
		if(notification.isRead()){
			return;
		}
		
		Scheduler.schedule(500, new NotificationPublisher(this));
	}
	
	/**
	 * Removes exactly the two listeners registered in the constructor.
	 */
	public void destroy() {
		notification.getSubscription().getChangeEvent().removeListener(notificationListener);
		notification.getChangeEvent().removeListener(readListener);
	}
	
	@Override
	public SidecarWindow getSidecarWindow() {
		return owner.getSidecarWindow();
	}

	/**
	 * Static accessors give the package's listener and task classes access to the private fields.
	 */
	static Notification getNotification(NotificationPanel panel) {
		return panel.notification;
	}

	static JCheckBox getCheckBox(NotificationPanel panel) {
		return panel.checkBox;
	}

	static boolean isDeliverable(NotificationPanel panel) {
		return panel.deliverable;
	}

	static HtmlMessagePane getBody(NotificationPanel panel) {
		return panel.body;
	}

	static void expandPanel(NotificationPanel panel) {
		panel.expand();
	}

	static PanelSpacing getBorders(NotificationPanel panel) {
		return panel.borders;
	}

	static void collapsePanel(NotificationPanel panel) {
		panel.collapse();
	}

	/** Brings the panel into view in its scroll pane. */
	static void detach(JComponent panel) {
		// The rectangle starts at the origin with the panel's own size, so it covers the whole
		// panel in its own coordinates.
		panel.scrollRectToVisible(new Rectangle(panel.getSize()));
	}

	/** Expands the panel of the selected notification and brings it into view. */
	static void relayout(NotificationPanel panel) {
		panel.setExpanded(true);
		detach(panel);
	}

	/** Lays the panel out again after its disclaimer changed its height. */
	static void refreshLayout(NotificationPanel panel) {
		panel.revalidate();
		panel.repaint();
	}
}

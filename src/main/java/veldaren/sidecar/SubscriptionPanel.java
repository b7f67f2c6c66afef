/*
 * Builds a transparent panel with three rows under PanelLayout: a disabled SidecarLabel carrying
 * the title, an HTML message pane built with a SubscriptionLinkListener, and a left-aligned check
 * box handled by SubscriptionToggleListener. The subscription ids are kept so that
 * openSubscriptionMgmt can pass them to the subscription management SSO action. copyFrom takes
 * another panel's text, ids and enabled state.
 */
package veldaren.sidecar;

import feature.font.FontType;
import feature.ssoserver.SsoAction;

import java.awt.FlowLayout;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.UIManager;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.StyleSheet;

import veldaren.html.HtmlPaneFactory;
import veldaren.html.HtmlStyles;
import scanner.permission.PermissionChecker;
import scanner.sidecar.PanelLayout;
import trader.common.tag.TimeTagLabels;

/**
 * Panel with a title, an HTML message and a check box for subscription handling.
 */
public class SubscriptionPanel extends JPanel {

	/**
	 * Holds the caller's set by reference, and after copyFrom the other panel's set; it is never
	 * copied.
	 */
	private Set<String> subscriptionIds;
	private SidecarLabel model;
	final SidecarHost host;
	
	public SidecarLabel getModel() {
		return model;
	}
	
	public SubscriptionPanel(SidecarHost host, FontType type, String title, Set subscriptionIds, PermissionChecker permissionChecker) {
		this.host = host;
		setLayout(new PanelLayout());
		setOpaque(false);
		this.subscriptionIds = subscriptionIds;
		this.model = new SidecarLabel(type, new TitledSubscriptionSettings(title));
		// Starts disabled; copyFrom can later take over another panel's enabled state.
		this.model.setLabelEnabled(false);
		JTextPane message = HtmlPaneFactory.getInstance().createPane(TimeTagLabels.SUBSCRIPTION_MESSAGE.getText(), type.font(), new SubscriptionLinkListener(this, host));
		message.setFont(type.font());
		// Pads the message 10 pixels on the left and 20 on the right.
		message.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 20));
		message.setOpaque(false);
		// Adds a link colour rule from the look-and-feel key on top of the pane's style sheet; the
		// cast needs the pane's document to be an HTMLDocument, or it throws ClassCastException.
		StyleSheet style = new StyleSheet();
		style.addRule(HtmlStyles.linkRule(UIManager.getColor("NewsHTMLContentPanelHtmlLink.foreground")));
		((HTMLDocument) message.getDocument()).getStyleSheet().addStyleSheet(style);
		JPanel panelDialogText = new JPanel();
		panelDialogText.setOpaque(false);
		panelDialogText.setLayout(new FlowLayout(FlowLayout.LEFT));
		JCheckBox dontAskAgain = TimeTagLabels.SUBSCRIPTION_CHECKBOX.createCheckBox();
		dontAskAgain.setOpaque(false);
		dontAskAgain.setFont(type.font());
		dontAskAgain.setAlignmentX(JCheckBox.LEFT_ALIGNMENT);
		dontAskAgain.addActionListener(new SubscriptionToggleListener(this, host, permissionChecker, dontAskAgain));
		panelDialogText.add(dontAskAgain);
		// The order of adding sets the row order: title, then message, then check box.
		add(model);
		add(message);
		add(panelDialogText);
	}
	
	/**
	 * Copies only the label text, the ids and the enabled flag; the message pane and the check box
	 * keep their own state.
	 */
	public void copyFrom(SubscriptionPanel copy)
	{
		this.model.setText(copy.model.getText());
		this.subscriptionIds = copy.subscriptionIds;
		this.model.setLabelEnabled(copy.getModel().isLabelEnabled());
	}

	private void onOpenSubscriptionMgmt()
	{
		SsoAction.SUBSCRIPTION_MANAGEMENT.perform(SsoAction.parameters(subscriptionIds));
	}

	/**
	 * Package-level entry point, so other code in this package can start the private action.
	 */
	static void openSubscriptionMgmt(SubscriptionPanel panel)
	{
		panel.onOpenSubscriptionMgmt();
	}
}

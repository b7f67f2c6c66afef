/*
 * Collapsible settings row for one subscription type. The header stacks a title-and-toggle row
 * above a wrapped, read-only description, and the content holds the configuration panel built by
 * the settings view. The panel listens to the subscription's change events, and onChange keeps the
 * check box and the expansion in step with isActive(). So activating a subscription opens its
 * settings, and deactivating it collapses them. Check box clicks post a SetEnabledTask through
 * SubscriptionToggleListener; destroy removes the change listener.
 */
package feature.fyi;

import java.awt.Container;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import veldaren.CollapsiblePanel;
import veldaren.ExpansionModel;
import veldaren.OnOffCheckBox$Settings;
import veldaren.ToggleCheckBox;
import veldaren.plaf.BaseColumnStyle;
import veldaren.sidecar.SidecarWindow;

import jutils.ChangeHandler;
import jutils.ErrorLog;

import jalrotor.models.Callback;
import trader.common.ComponentUtil;
import obtator.trader.common.DerivativeManagerHolder;

final class SubscriptionPanel extends CollapsiblePanel implements DerivativeManagerHolder, ChangeHandler<Subscription>{

	private final Subscription subscription;
	private final ToggleCheckBox checkBox;
	private final ActionListener listener;
	final FyiSettingsView owner;
			
	public SubscriptionPanel(FyiSettingsView owner, NotificationType subscription, Callback callback) {
		super(new ExpansionModel(), FyiSettingsView.getPanelStyle(owner), FyiSettingsView.getPanelFont(owner));
		this.owner = owner;
		checkBox = new ToggleCheckBox(ErrorLog.EMPTY, jclient.readonly.ReadOnlyMode.isActive() ? OnOffCheckBox$Settings.FLAT_READ_ONLY_MODE : OnOffCheckBox$Settings.FLAT);
		listener = new SubscriptionToggleListener(this);
		
		this.subscription = subscription;
		// This registration stays until destroy removes it.
		this.subscription.getChangeEvent().addListener(this);
		
		setBorder(FyiSettingsView.getBorders(owner).scale(PanelSpacing.PANEL_BORDER));
	
		JLabel lbl = new JLabel(this.subscription.getTitle());
		lbl.setBorder(PanelSpacing.DEFAULT_BORDER);
		
		lbl.setFont(FyiSettingsView.getTitleFont(owner));
		
		checkBox.setBorder(FyiSettingsView.getBorders(owner).scale(PanelSpacing.CHECKBOX_BORDER));
		checkBox.addActionListener(listener);
		
		checkBox.putClientProperty("DISABLE_FOCUS_GLOW", Boolean.TRUE);
		
		// Syncs the check box and expansion before the header and content exist; the null argument
		// is ignored by onChange.
		onChange((Subscription)null);
		
		JPanel p = new JPanel();
		p.setOpaque(false);
		p.setLayout(new BoxLayout(p, BoxLayout.LINE_AXIS));
		
		p.add(lbl);
		p.add(Box.createHorizontalGlue());
		p.add(checkBox);
		
		// The text area is disabled, so it takes no input and draws in the disabled text color.
		// Line and word wrapping keep the description within the panel width.
		JTextArea ta = new JTextArea();
		ta.setText(subscription.getLabel());
		ta.setEditable(false);
		ta.setOpaque(false);
		ta.setBorder(FyiSettingsView.getBorders(owner).scale(PanelSpacing.INSET_BORDER));
		ta.setFont(ComponentUtil.adjustFont(getBodyFont()));
		ta.setDisabledTextColor(BaseColumnStyle.getColor("MosaicUIColors.fyiSidecar.typeFg"));
		ta.setLineWrap(true);
		ta.setWrapStyleWord(true);
		ta.setEnabled(false);
		
		// The scroll pane never shows scroll bars. Its wheel events are forwarded to this panel,
		// so scrolling over the description still reaches this panel.
		JScrollPane js = new JScrollPane(ta, JScrollPane.VERTICAL_SCROLLBAR_NEVER, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		js.getViewport().setOpaque(false);
		js.setOpaque(false);
		js.addMouseWheelListener(new MouseWheelForwarder(this, owner));
		
		getHeader().setLayout(new BoxLayout(getHeader(), BoxLayout.PAGE_AXIS));
		getHeader().add(p);
		getHeader().add(js);
		
		// The same click listener is on the header and the text area, so clicks over the
		// description act like clicks on the header.
		FyiButtonClickListener fcl = new FyiButtonClickListener(this, owner);
		getHeader().addMouseListener(fcl);
		ta.addMouseListener(fcl);
		
		JPanel panel = FyiSettingsView.createConfigurationPanel(owner, subscription, callback, getBodyFont());
		
		getContent().setLayout(new BoxLayout(getContent(), BoxLayout.PAGE_AXIS));
		getContent().add(panel);
		getContent().setBorder(FyiSettingsView.getBorders(owner).scale(PanelSpacing.DEFAULT_BORDER));
		
		// Repeats the expansion sync now that the content is filled; the earlier call from
		// onChange ran while the content was still empty.
		setExpanded(subscription.isActive());
	}

	@Override
	protected Container getScrollContainer() {
		return FyiSettingsView.getScrollContainer(owner);
	}
	
	public void destroy() {
		subscription.getChangeEvent().removeListener(this);
	}
	
	@Override
	public void onChange(Subscription property){
		checkBox.setSelected(subscription.isActive());
		setExpanded(subscription.isActive());
	}

	@Override
	public SidecarWindow getSidecarWindow() {
		return FyiSettingsView.getSubscriptionSidecar(owner);
	}
	
	@Override
	public String toString() {
		return subscription.getTitle();
	}

	static Subscription getSubscription(SubscriptionPanel panel) {
		return panel.subscription;
	}

	static ToggleCheckBox getCheckBox(SubscriptionPanel panel) {
		return panel.checkBox;
	}
}

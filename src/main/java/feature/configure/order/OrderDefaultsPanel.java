/*
 * Builds and runs a Swing panel that edits the attributes of an order default. populate rebuilds
 * the layout for one default, picking which controls appear from its visibility settings,
 * instrument, order flags and application feature switches, then loads the stored values into
 * those controls. applyToOrder writes the control values back into a default and marks some
 * visibility entries as used. matchesOrder compares only the visible controls with a default to
 * tell whether anything differs. Both of those read the visibility that the last layout set on
 * each control, so populate must run first.
 */
package feature.configure.order;

import norrivio.Attributes;
import norrivio.attribs.Clearing;
import norrivio.attribs.CommissionPolicy;
import norrivio.attribs.SolicitedByIBroker;
import norrivio.attribs.WorkThisOrder;
import norrivio.attribs.blotter.Solicited;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionListener;
import java.util.List;
import java.util.Set;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;

import jclient.AppContext;

import jfix.FixCommissionPolicy;
import jfix.FixSolicitation;
import jfix.FixTriggerMethod;
import jfix.OCAType;
import jfix.TwsEnum;
import jfix.RoutingOptions;
import jfix.OriginCodes;
import jfix.InstrumentDetails;

import belvalio.OdVisibility;
import belvalio.OrderDefault;
import belvalio.OrderSolicitedEnum;

import veldaren.Labels;
import veldaren.plaf.TitledLineBorder;
import veldaren.plaf.BorderStyle;
import veldaren.ItemComboBox;

import jutils.ErrorLog;

import trader.common.FontUtil;
import trader.common.tag.ActionTag;
import trader.common.tag.TaggedCheckBox;
import trader.common.tag.TaggedCheckBoxPanel;
import trader.common.tag.TimeTagLabels;
import trader.order.confirm.SecTypeRules;
import trader.order.entry.OcaPanel;
import trader.order.entry.LabeledGridPanel;

import obtator.jutils.CollectionUtils;

import feature.messages.MessageCatalog;
import feature.oats.dialog.AccountComboBox;

/**
 * A single instance is reused across defaults: each populate call discards the previous layout and
 * re-adds the same long-lived control objects, so control state such as items and selection
 * carries over unless populate resets it.
 */
public class OrderDefaultsPanel extends JPanel implements OrderDefaultsSection {
    /**
     * Emptied and refilled on every populate with the trigger methods valid for the resolved
     * instrument, so its items always belong to the last default loaded.
     */
    private final JComboBox triggerMethodBox = new JComboBox<>();
    /**
     * Shares the trigger-method row and always gets the same visibility as triggerMethodBox during
     * layout.
     */
    private final TaggedCheckBoxPanel selectedCompanyTag = new TaggedCheckBoxPanel(TimeTagLabels.SELECTED_COMPANY,
            TimeTagLabels.SELECTED_COMPANY_TIP.format(
            new String[] {" selected company "}), false);
    /**
     * Shown only for FUND instruments on non-combo defaults, yet applyToOrder writes its selection
     * into the default whether it is shown or not.
     */
    @Deprecated
    private final JComboBox solicitationBox = new JComboBox<>();
    /**
     * Filled from the session's account ids when the panel is constructed; refreshAccount runs
     * before every read so later changes to the store are picked up.
     */
    private final AccountComboBox accountBox = new AccountComboBox(
            getAppContext().getSession().getAccountStore().getAccountIds());
    private final ClearingPanel clearingPanel = new ClearingPanel(null);
    /**
     * Made editable in the constructor, so its selected item may be typed text rather than one of
     * the listed durations; readers trim its string form.
     */
    private final JComboBox durationBox = new JComboBox<>(getAppContext().getDurations());
    private final JComboBox commissionBox = new JComboBox<>();
    private final JComboBox routingBox = new JComboBox<>();
    private ItemComboBox<String> originBox;
    private TaggedCheckBoxPanel hiddenFlagTag;
    private TaggedCheckBoxPanel hiddenOrderTag;
    private TaggedCheckBoxPanel autoCancelParentTag;
    private JCheckBox workThisOrderBox;
    private JCheckBox postOnlyBox;
    private TaggedCheckBoxPanel indicationTag;
    private TaggedCheckBoxPanel commissionTag;
    private TaggedCheckBoxPanel conscostTag;
    private TaggedCheckBoxPanel orderTypeTag;
    private TaggedCheckBoxPanel stopTag;
    private TaggedCheckBoxPanel shortSaleTag;
    /**
     * Last origin accepted without confirmation, used to undo a refused switch to origin code 118;
     * null makes a refusal fall back to the first item.
     */
    private Object pendingOrigin;
    private OcaPanel ocaPanel;
    /**
     * Null when the Solicited attribute is disabled at construction, and every use checks for null
     * before touching it.
     */
    private final JComboBox solicitedBox;
    /**
     * Null when broker solicitation is disabled at construction; the same null checks as
     * solicitedBox guard each use.
     */
    private final JComboBox solicitedByIBrokerBox;
    /**
     * Count of rows the latest buildLayout added, with each clearing selection adding two; it
     * stays 0 until the first populate.
     */
    private int visibleRowCount;

    TaggedCheckBoxPanel getOrderTypeTag() {
        return orderTypeTag;
    }

    TaggedCheckBoxPanel getCommissionTag() {
        return commissionTag;
    }

    TaggedCheckBoxPanel getStopTag() {
        return stopTag;
    }

    TaggedCheckBoxPanel getShortSaleTag() {
        return shortSaleTag;
    }
	
	@Override
	public int getVisibleRowCount()
	{
		return visibleRowCount;
	}

    /**
     * Also called from field initializers, so the AppContext singleton must already exist when the
     * panel is created.
     */
    private static AppContext getAppContext() {
        return AppContext.getInstance();
    }

    /**
     * Field initializers run before this body, so accountBox and durationBox have already read the
     * session and duration list from AppContext here.
     */
    public OrderDefaultsPanel() {
        originBox = new ItemComboBox<String>();
        hiddenFlagTag = new TaggedCheckBoxPanel(TimeTagLabels.HIDDEN_FLAG, TimeTagLabels.HIDDEN_FLAG_TIP, false);
        hiddenOrderTag = new TaggedCheckBoxPanel(TimeTagLabels.HIDDEN_ORDER, new ActionTag("Hidden_order_tip"), false);
        autoCancelParentTag = new TaggedCheckBoxPanel(TimeTagLabels.AUTO_CANCEL_PARENT,
                new ActionTag("Presets_Tip_Auto_Cancel_Parent"), false);
        workThisOrderBox = TimeTagLabels.WORK_THIS_ORDER.createCheckBox();
        postOnlyBox = new TaggedCheckBox("PostOnly");
        indicationTag = new TaggedCheckBoxPanel(TimeTagLabels.INDICATION, TimeTagLabels.INDICATION_TIP, false);
        commissionTag = new TaggedCheckBoxPanel(TimeTagLabels.COMMISSION, TimeTagLabels.COMMISSION_TIP, false);
        conscostTag = new TaggedCheckBoxPanel(TimeTagLabels.CONSCOST, TimeTagLabels.CONSCOST_TIP.format(new String[] {
                getAppContext().getCostText(), getAppContext().getCostText()
        }), false);
        orderTypeTag = new TaggedCheckBoxPanel(TimeTagLabels.ORDER_TYPE, TimeTagLabels.ORDER_TYPE_TIP.format(new String[] {
                getAppContext().getBroker().getDisplayName()
        }), false);
        stopTag = new TaggedCheckBoxPanel(TimeTagLabels.STOP, TimeTagLabels.STOP_TIP.getText(), false);
        shortSaleTag = new TaggedCheckBoxPanel(TimeTagLabels.SHORT_SALE, TimeTagLabels.SHORT_SALE_TIP.getText(), false);
        ocaPanel = new OcaPanel();
        // Decided once per instance; a panel created with the feature off never shows the
        // solicited row, even if the feature is enabled later.
        if (!Solicited.INSTANCE.isEnabled()) {
            solicitedBox = null;
        } else {
            solicitedBox = new JComboBox();
        }
        if (!AppContext.getInstance().isBrokerSolicitationEnabled()) {
            solicitedByIBrokerBox = null;
        } else {
            solicitedByIBrokerBox = new JComboBox();
        }
        // Must come after every tag panel and check box above is assigned, since applyBorders
        // calls setBorder on each of them.
        applyBorders();
        FixTriggerMethod.installRenderer(triggerMethodBox);
        FixSolicitation.installRenderer(solicitationBox);
        FixCommissionPolicy.installRenderer(commissionBox);
        // Routing choices are filled once here; populate and applyToOrder only select and read
        // them.
        RoutingOptions.fill(routingBox);
        // Every selection change, including ones made by populate, runs onOriginChanged through
        // this listener.
        originBox.addActionListener(new OriginChangeListener(this));
        durationBox.setEditable(true);
    }

    /**
     * Guards a switch to origin code 118 with a confirmation dialog and tracks the last accepted
     * origin in pendingOrigin.
     */
    protected void onOriginChanged() {
        String origin = (String) originBox.getSelectedItem();
        // origin code 118 must be confirmed; when refused the previous origin is restored
        if (OriginCodes.codeOf(origin) == 118) {
            // On refusal the combo is put back to pendingOrigin, or to index 0 when nothing was
            // accepted since the last populate.
            if (!MessageCatalog.ORIGIN_CONFIRMATION.confirm(AppContext.getParentWindow())) {
                if (pendingOrigin != null) {
                    originBox.setSelectedItem(pendingOrigin);
                } else {
                    originBox.setSelectedIndex(0);
                }
            }
        } else {
            // Only origins other than 118 are remembered, so a confirmed 118 selection is never a
            // restore target.
            pendingOrigin = origin;
        }
    }

    /**
     * One ChangeListenerHolder wraps the action and is shared by the four check boxes, so a change
     * to any of them reaches the same callback.
     */
    void addChangeListeners(ActionListener action) {
        final ChangeListenerHolder changeListener = new ChangeListenerHolder(this, action);
        orderTypeTag.getCheckBox().addChangeListener(changeListener);
        stopTag.getCheckBox().addChangeListener(changeListener);
        commissionTag.getCheckBox().addChangeListener(changeListener);
        shortSaleTag.getCheckBox().addChangeListener(changeListener);
    }

    /**
     * Rebuilds the layout for the given default first, then loads each control, so visibility
     * decisions made during layout are in place before values are set.
     */
    public void populate(OrderDefault orderDefault, boolean allowOca) {
        // Clears and re-adds all components and resets visibleRowCount before any value is loaded.
        buildLayout(orderDefault, allowOca);
        triggerMethodBox.removeAllItems();
        InstrumentDetails instrument = orderDefault.getInstrumentDetails();
        // A combo default with no instrument or NONE is treated as BAG, which skips the order-flag
        // check below and keeps the trigger method visible.
        if (instrument == null || instrument == InstrumentDetails.NONE) {
            if (orderDefault.isCombo()) {
                instrument = InstrumentDetails.BAG;
            }
        }
        boolean trigerMethodVisible = true;
        // removeAllItems above prevents items from earlier defaults from piling up before this
        // refill.
        TwsEnum.fill(FixTriggerMethod.valuesFor(instrument), triggerMethodBox);
        triggerMethodBox.setSelectedItem(orderDefault.getAttributes().getTriggerMethod());

        // the trigger method is hidden when the known order flags offer no stop orders
        if (instrument != InstrumentDetails.BAG) {
            // Example: flags {"LMT","STP"} keep the box visible, {"LMT"} hides it, and a null or
            // empty set keeps it visible.
            Set<String> oflags = getAppContext().getOrderFlagRegistry().getFlags(instrument);
            trigerMethodVisible = CollectionUtils.isNullOrEmpty(oflags)
                || oflags.contains("STP") || oflags.contains("STPLMT");
        }
        // This replaces the visibility buildLayout gave the box, so matchesOrder compares the
        // trigger method whenever this check leaves it visible.
        triggerMethodBox.setVisible(trigerMethodVisible);
        selectedCompanyTag.setChecked(orderDefault.getAttributes().isSelectedCompany());
        if (CommissionPolicy.INSTANCE.isEnabled()) {
            commissionBox.setSelectedItem(orderDefault.getAttributes().getCommissionPolicy());
        }
        InstrumentDetails instrumentDetails = resolveTimeInForce(orderDefault);
        // When the flag registry uses all origins, the full origin list is offered; otherwise only
        // the origins registered for the resolved instrument.
        List exchanges = getAppContext().getOrderFlagRegistry().usesAllOrigins() ? OriginCodes.getOrigins(true)
            : getAppContext().getOriginRegistry().getOrigins(instrumentDetails);
        originBox.setItems(exchanges);
        // The stored origin is an index, turned into a display name through its code before
        // selection.
        selectOrigin(orderDefault.getOrigin());
        // Reset after the programmatic selection so a later refused 118 switch falls back to the
        // first item rather than an origin from a previous default.
        pendingOrigin = null;
        RoutingOptions.select(orderDefault.getAttributes().getRouting(), routingBox);
        solicitationBox.setSelectedItem(orderDefault.getAttributes().getSolicitation());
        hiddenFlagTag.setChecked(orderDefault.getAttributes().isHiddenFlag());
        hiddenOrderTag.setChecked(orderDefault.getAttributes().isHiddenOrder());
        autoCancelParentTag.setChecked(orderDefault.getAttributes().isAutoCancelParent());
        workThisOrderBox.setSelected(orderDefault.getAttributes().isWorkThisOrder());
        accountBox.setSelectedItem(orderDefault.getAttributes().getAccount());
        durationBox.setSelectedItem(orderDefault.getAttributes().getDuration());
        orderTypeTag.setChecked(orderDefault.getAttributes().isOrderTypeEnabled());
        conscostTag.setChecked(orderDefault.getAttributes().isConscost());
        commissionTag.setChecked(orderDefault.isCommission());
        postOnlyBox.setSelected(orderDefault.getAttributes().isPostOnly());
        indicationTag.setChecked(orderDefault.getAttributes().isIndication());
        // The stop check box shows the inverse of the stored stop flag; applyToOrder and
        // matchesOrder invert it back the same way.
        stopTag.setChecked(!orderDefault.getStopFlag());
        shortSaleTag.setChecked(orderDefault.getAttributes().isShortSale());
        ocaPanel.setOcaType(orderDefault.getOcaType());
        clearingPanel.load(orderDefault);

        // For non-consolidated sec types the order-type box is disabled and unchecked, overriding
        // the stored value, so a later applyToOrder writes false.
        boolean noConsolidation = SecTypeRules.isNonConsolidated(instrumentDetails.toString());
        orderTypeTag.getCheckBox().setEnabled(!noConsolidation);
        if (noConsolidation) {
            orderTypeTag.setChecked(false);
        }
        if (solicitedBox != null) {
            // Emptied before refilling because the same box is reused across populate calls.
            solicitedBox.removeAllItems();
            TwsEnum.fill(OrderSolicitedEnum.ALL, solicitedBox);
            solicitedBox.setSelectedItem(orderDefault.getAttributes().getSolicited());
        }
        if (solicitedByIBrokerBox != null) {
            solicitedByIBrokerBox.removeAllItems();
            TwsEnum.fill(OrderSolicitedEnum.ALL, solicitedByIBrokerBox);
            solicitedByIBrokerBox.setSelectedItem(orderDefault.getAttributes().getSolicitedByBroker());
        }
    }

    /**
     * Returns COMBO when the default's sec type is listed among the settings' combo sec types,
     * otherwise the instrument mapped from that sec type; populate and both layout builders use
     * this result.
     */
    private static InstrumentDetails resolveTimeInForce(OrderDefault orderDefault) {
        return getAppContext().getSettings().getComboSecTypes()
                .contains(orderDefault.getSecType())
                ? InstrumentDetails.COMBO : InstrumentDetails.fromSecType(orderDefault.getSecType());
    }

    /**
     * Copies every control's value into the given default, and for solicitation, post-only,
     * indication and OCA marks the matching visibility entry as used when a non-default value is
     * set.
     */
    public boolean applyToOrder(OrderDefault oc) {
        // Refreshed first so the account selection read below reflects the current store.
        refreshAccount();
        oc.getAttributes().setTriggerMethod((FixTriggerMethod) triggerMethodBox.getSelectedItem());
        oc.getAttributes().setSelectedCompany(selectedCompanyTag.isChecked());
        oc.getAttributes().setSolicitation((FixSolicitation) solicitationBox.getSelectedItem());
        OdVisibility visibility = oc.getVisibility();
        // Any choice other than DEFAULT marks solicitation as used, even when the solicitation box
        // was hidden.
        if (oc.getAttributes().getSolicitation() != FixSolicitation.DEFAULT) {
            visibility.solicitation().markUsed();
        }
        oc.getAttributes().setRouting(RoutingOptions.getSelected(routingBox));

        if (CommissionPolicy.INSTANCE.isEnabled()) {
            oc.getAttributes().setCommissionPolicy((FixCommissionPolicy) commissionBox.getSelectedItem());
        }
        // Stores the selected origin as its index via getCommissionIndex, which selectOrigin turns
        // back into a name on the next populate.
        oc.setOrigin(getCommissionIndex());
        oc.setCommission(commissionTag.isChecked());
        oc.getAttributes().setHiddenFlag(hiddenFlagTag.isChecked());
        oc.getAttributes().setHiddenOrder(hiddenOrderTag.isChecked());
        oc.getAttributes().setAutoCancelParent(autoCancelParentTag.isChecked());
        oc.getAttributes().setWorkThisOrder(workThisOrderBox.isSelected());
        oc.getAttributes().setAccount((String) accountBox.getSelectedItem());
        // Uses the same test as the layout, so clearing values are stored only when their rows
        // were shown and are cleared to null otherwise.
        if (isClearingVisible(oc.getInstrumentDetails())) {
            oc.setClearingAccount(clearingPanel.getSelectedAccount().getAccountId());
            oc.setClearing(clearingPanel.getClearing());
        } else {
            oc.setClearingAccount(null);
            oc.setClearing((Clearing) null);
        }
        // Example: a typed "  5 " is stored as "5"; no selection stores null.
        oc.getAttributes()
                .setDuration(
                        durationBox.getSelectedItem() == null ? null : durationBox.getSelectedItem()
                                .toString().trim());
        oc.getAttributes().setConscost(conscostTag.isChecked());
        oc.getAttributes().setPostOnly(postOnlyBox.isSelected());
        if (oc.getAttributes().isPostOnly()) {
            visibility.postOnly().markUsed();
        }
        oc.getAttributes().setIndication(indicationTag.isChecked());
        if (oc.getAttributes().isIndication()) {
            visibility.indication().markUsed();
        }
        oc.getAttributes().setOrderTypeEnabled(orderTypeTag.isChecked());
        // Inverted to match how populate loaded the stop check box.
        oc.setStopFlag(!stopTag.isChecked());
        oc.getAttributes().setShortSale(shortSaleTag.isChecked());
        oc.setOcaType(ocaPanel.getOcaType());
        if (oc.getOcaType() != OCAType.NONE) {
            visibility.oca().markUsed();
        }
        // Written only when the box exists and was shown in the last layout; otherwise the default
        // keeps its existing solicited values.
        if (solicitedBox != null && solicitedBox.isVisible()) {
            oc.getAttributes().setSolicited((OrderSolicitedEnum) solicitedBox.getSelectedItem());
            oc.getAttributes().setSolicitedInitial((OrderSolicitedEnum) solicitedBox.getSelectedItem());
        }
        if (solicitedByIBrokerBox != null && solicitedByIBrokerBox.isVisible()) {
            oc.getAttributes().setSolicitedByBroker((OrderSolicitedEnum) solicitedByIBrokerBox.getSelectedItem());
            oc.getAttributes().setSolicitedByBrokerInitial((OrderSolicitedEnum) solicitedByIBrokerBox.getSelectedItem());
        }
        // Always returns true; callers get no rejection from this method.
        return true;
    }

    /**
     * Takes a stored origin index, looks up its code and then its display name, and selects that
     * name.
     */
    private void selectOrigin(int value) {
        originBox.selectItem(OriginCodes.nameOf(OriginCodes.codeAt(value)));
    }

    /**
     * Reverses selectOrigin: display name to code to index, so a round trip through populate and
     * applyToOrder keeps the same index.
     */
    private int getCommissionIndex() {
        return OriginCodes.indexOf(OriginCodes.codeOf((String) originBox.getSelectedItem()));
    }

    // true as soon as a visible control differs from the given order default
    @Override
    public boolean matchesOrder(final OrderDefault oc) {
        // Each check runs only while no difference has been found and only for a control visible
        // in the last layout, so hidden controls never count as changes.
        boolean changed = false;
        // Refreshed so the account comparison uses the same current selection that applyToOrder
        // would store.
        refreshAccount();
        Attributes attr = oc.getAttributes();
        if (triggerMethodBox.isVisible()) {
            changed = !ErrorLog.areEqual(attr.getTriggerMethod(), triggerMethodBox.getSelectedItem());
        }
        if (!changed) {
            if (selectedCompanyTag.isVisible()) {
                changed = attr.isSelectedCompany() != selectedCompanyTag.isChecked();
            }
        }
        if (!changed) {
            if (solicitationBox.isVisible()) {
                changed = !ErrorLog.areEqual(attr.getSolicitation(), solicitationBox.getSelectedItem());
            }
        }
        if (!changed) {
            if (accountBox.isVisible()) {
                changed = !ErrorLog.areEqual(attr.getAccount(), accountBox.getSelectedItem());
            }
        }
        if (!changed) {
            if (durationBox.isVisible()) {
                // Trimmed the same way applyToOrder stores the duration, so surrounding spaces
                // alone do not count as a change.
                changed = !ErrorLog.areEqual(attr.getDuration(), durationBox.getSelectedItem() == null ? null
                        : durationBox.getSelectedItem().toString().trim());
            }
        }
        if (!changed) {
            if (commissionTag.isVisible()) {
                changed = !ErrorLog.areEqual(Boolean.valueOf(oc.isCommission()),
                        Boolean.valueOf(commissionTag.isChecked()));
            }
        }
        if (!changed) {
            if (commissionBox.isVisible()) {
                changed = !ErrorLog.areEqual(attr.getCommissionPolicy(), commissionBox.getSelectedItem());
            }
        }
        if (!changed) {
            if (stopTag.isVisible()) {
                // The solicited, broker-solicited, origin and hidden-flag checks nested below run
                // only when the stop check box is visible.
                changed = !ErrorLog.areEqual(oc.getStopFlag(), Boolean.valueOf(!stopTag.isChecked()));
                if (!changed) {
                    if (solicitedBox != null && solicitedBox.isVisible()) {
                        changed = !ErrorLog.areEqual(attr.getSolicited(), solicitedBox.getSelectedItem());
                    }
                    if (!changed) {
                        if (solicitedByIBrokerBox != null && solicitedByIBrokerBox.isVisible()) {
                            changed = !ErrorLog.areEqual(attr.getSolicitedByBroker(),
                                    solicitedByIBrokerBox.getSelectedItem());
                        }
                    }
                    if (!changed) {
                        if (originBox.isVisible()) {
                            // Compares the stored origin index with the index of the selected
                            // name, as applyToOrder would compute it.
                            changed = oc.getOrigin() != getCommissionIndex();
                        }
                    }
                    if (!changed) {
                        if (hiddenFlagTag.isVisible()) {
                            changed = attr.isHiddenFlag() != hiddenFlagTag.isChecked();
                        }
                    }
                }
            } else if (hiddenFlagTag.isVisible()) {
                // When the stop check box is hidden, only the hidden flag is compared here; the
                // solicited and origin checks are skipped.
                changed = attr.isHiddenFlag() != hiddenFlagTag.isChecked();
            }
        }
        if (!changed) {
            if (orderTypeTag.isVisible()) {
                changed = attr.isOrderTypeEnabled() != orderTypeTag.isChecked();
            }
        }
        if (!changed) {
            if (hiddenOrderTag.isVisible()) {
                changed = attr.isHiddenOrder() != hiddenOrderTag.isChecked();
            }
        }
        if (!changed) {
            if (autoCancelParentTag.isVisible()) {
                changed = attr.isAutoCancelParent() != autoCancelParentTag.isChecked();
            }
        }
        if (!changed) {
            if (postOnlyBox.isVisible()) {
                changed = attr.isPostOnly() != postOnlyBox.isSelected();
            }
        }
        if (!changed) {
            if (indicationTag.isVisible()) {
                changed = attr.isIndication() != indicationTag.isChecked();
            }
        }
        if (!changed) {
            if (routingBox.isVisible()) {
                // Routing uses != rather than areEqual, so the stored value and the selected
                // option are compared by reference.
                changed = attr.getRouting() != RoutingOptions.getSelected(routingBox);
            }
        }
        if (!changed) {
            if (shortSaleTag.isVisible()) {
                changed = attr.isShortSale() != shortSaleTag.isChecked();
            }
        }
        // True means at least one visible control differs from the given default.
        return changed;
    }

    /**
     * Decides whether the origin row can appear; it uses the same all-origins switch that populate
     * uses to pick the origin list.
     */
    private static boolean isCommissionEnabled() {
        return getAppContext().getOrderFlagRegistry().usesAllOrigins() ?
        		AppContext.getInstance().getFeatureSettings().isOriginSupported()
                : getAppContext().getOriginRegistry().hasOrigins();
    }

    private void refreshAccount() {
        accountBox.refresh();
    }

    /**
     * Rebuilds the panel as a vertical stack: the left grid, two spacers, the right check-box
     * column, two spacers, then the OCA panel when allowed.
     */
    private void buildLayout(OrderDefault od, boolean isOCASupported) {
        removeAll();
        // Reset here because the two builders below add to it for every row they place.
        visibleRowCount = 0;
        setLayout(new BorderLayout());
        final JPanel bodyPanel = FontUtil.createBoxPanel(BoxLayout.PAGE_AXIS);
        add(bodyPanel, BorderLayout.CENTER);
        bodyPanel.add(buildLeftPanel(od));
        bodyPanel.add(FontUtil.createSpacer());
        bodyPanel.add(FontUtil.createSpacer());
        bodyPanel.add(buildRightPanel(od));
        bodyPanel.add(FontUtil.createSpacer());
        bodyPanel.add(FontUtil.createSpacer());
        // OCA is shown only when the caller allows it and the default's visibility rule agrees.
        if (isOCASupported && od.getVisibility().oca().isVisible()) {
            visibleRowCount++;
            bodyPanel.add(ocaPanel);
        }
    }

    /**
     * Adds a labeled grid row for each left-side control that passes its feature, instrument and
     * visibility tests, and sets every control's visibility either way so later reads see the
     * current layout.
     */
    private JPanel buildLeftPanel(OrderDefault od) {
        // Each row has three cells: a label, the control, and either a companion control or a
        // spacer.
        final LabeledGridPanel leftPanel = new LabeledGridPanel(
                new obtator.veldaren.ColumnLayout(3, true));
        InstrumentDetails instrumentDetails = resolveTimeInForce(od);
        OdVisibility visibility = od.getVisibility();
        if (visibility.triggerMethod().isVisible()) {
            visibleRowCount++;
            leftPanel.addRow(
                    new ActionTag("Trigger_Method"),
                    triggerMethodBox, selectedCompanyTag);
            // setVisible matters beyond display: matchesOrder reads it to decide which controls to
            // compare.
            triggerMethodBox.setVisible(true);
            selectedCompanyTag.setVisible(true);
        } else {
            triggerMethodBox.setVisible(false);
            selectedCompanyTag.setVisible(false);
        }
        if (visibility.routing().isVisible()) {
            visibleRowCount++;
            leftPanel.addRow(TimeTagLabels.ROUTING, routingBox, FontUtil.createSpacer());
            routingBox.setVisible(true);
        } else {
            routingBox.setVisible(false);
        }
        if (visibility.account().isVisible()) {
            visibleRowCount++;
            leftPanel.addRow(TimeTagLabels.ACCOUNT, accountBox, FontUtil.createSpacer());
            accountBox.setVisible(true);
        } else {
            accountBox.setVisible(false);
        }
        // Clearing adds two rows, account and clearing, and so adds two to visibleRowCount.
        if (isClearingVisible(od.getInstrumentDetails())) {
            visibleRowCount++;
            leftPanel.addRow(TimeTagLabels.CLEARING_ACCOUNT, ClearingPanel.getAccountBox(clearingPanel),
                    FontUtil.createSpacer());
            visibleRowCount++;
            leftPanel.addRow(TimeTagLabels.CLEARING, ClearingPanel.getClearingBox(clearingPanel),
                    FontUtil.createSpacer());
            ClearingPanel.getAccountBox(clearingPanel).setVisible(true);
            ClearingPanel.getClearingBox(clearingPanel).setVisible(true);
        } else {
            ClearingPanel.getAccountBox(clearingPanel).setVisible(false);
            ClearingPanel.getClearingBox(clearingPanel).setVisible(false);
        }
        // Duration appears only for advanced accounts, and then only if the visibility rule shows
        // it.
        if (!getAppContext().isAdvancedAccount()) {
            durationBox.setVisible(false);
        } else {
            if (visibility.duration().isVisible()) {
                visibleRowCount++;
                leftPanel.addRow(TimeTagLabels.DURATION, durationBox, FontUtil.createSpacer());
                durationBox.setVisible(true);
            } else {
                durationBox.setVisible(false);
            }
        }
        if (CommissionPolicy.INSTANCE.isEnabled()) {
            if (visibility.commissionPolicy().isVisible()) {
                visibleRowCount++;
                leftPanel.addRow(TimeTagLabels.COMMISSION_POLICY, commissionBox, FontUtil.createSpacer());
                commissionBox.setVisible(true);
            } else {
                commissionBox.setVisible(false);
            }
        } else {
            commissionBox.setVisible(false);
        }
        // Origin needs both isCommissionEnabled and its visibility rule to pass.
        if (!isCommissionEnabled()) {
            originBox.setVisible(false);
        } else {
            if (visibility.origin().isVisible()) {
                visibleRowCount++;
                leftPanel.addRow(TimeTagLabels.ORIGIN, originBox, FontUtil.createSpacer());
                originBox.setVisible(true);
            } else {
                originBox.setVisible(false);
            }
        }
        // Solicitation appears only for FUND instruments and never for combo defaults.
        if (!InstrumentDetails.FUND.equals(instrumentDetails)) {
            solicitationBox.setVisible(false);
        } else {
            if (visibility.solicitation().isVisible() && !od.isCombo()) {
                visibleRowCount++;
                leftPanel.addRow(TimeTagLabels.SOLICITATION,
                        solicitationBox, FontUtil.createSpacer());
                solicitationBox.setVisible(true);
            } else {
                solicitationBox.setVisible(false);
            }
        }
        if (solicitedBox != null) {
            // The solicited rows depend only on the attribute applying to the instrument, not on
            // any OdVisibility entry.
            if (!Solicited.INSTANCE.appliesTo(instrumentDetails)) {
                solicitedBox.setVisible(false);
            } else {
                visibleRowCount++;
                // A new renderer is installed on each layout pass for the reused box.
                solicitedBox.setRenderer(new SolicitedRenderer(null));
                leftPanel.addRow(
                        Solicited.INSTANCE.getLabel(), wrapWithLabel(solicitedBox, getAppContext()
                                .isBrokerSolicitationEnabled()
                                ? TimeTagLabels.SOLICITED_DESCRIPTION_WITH_BROKER
                                : TimeTagLabels.SOLICITED_DESCRIPTION),
                        FontUtil.createSpacer());
                solicitedBox.setVisible(true);
            }
        }
        if (solicitedByIBrokerBox != null) {
            if (!SolicitedByIBroker.INSTANCE.appliesTo(instrumentDetails)) {
                solicitedByIBrokerBox.setVisible(false);
            } else {
                visibleRowCount++;
                solicitedByIBrokerBox.setRenderer(new SolicitedRenderer(null));
                leftPanel.addRow(
                        SolicitedByIBroker.INSTANCE.getLabel(), wrapWithLabel(solicitedByIBrokerBox,
                                TimeTagLabels.SOLICITED_BY_BROKER_DESCRIPTION),
                        FontUtil.createSpacer());
                solicitedByIBrokerBox.setVisible(true);
            }
        }
        // Horizontal glue after the grid pushes the spare width to the right so the grid stays at
        // its own width on the left.
        final JPanel linePanel = FontUtil.createBoxPanel(BoxLayout.LINE_AXIS);
        linePanel.add(leftPanel);
        linePanel.add(Box.createHorizontalGlue());
        return linePanel;
    }

    /**
     * Places a tip label with the given description text to the right of the control, separated by
     * the standard gap.
     */
    private static JPanel wrapWithLabel(JComponent component,
            ActionTag descriptionTimeTag) {
        return FontUtil.createRow(component, FontUtil.getGap(),
                Labels.createTip(descriptionTimeTag.getText()));
    }

    /**
     * Stacks the check-box options vertically; several are tied to order flags registered for the
     * resolved instrument, and a null flag set hides all of those.
     */
    private JPanel buildRightPanel(OrderDefault od) {
        final JPanel rightPanel = FontUtil.createBoxPanel(BoxLayout.PAGE_AXIS);
        rightPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
        InstrumentDetails instrumentDetails = resolveTimeInForce(od);
        OdVisibility visibility = od.getVisibility();
        // Order type appears only when the resolved instrument's string form is in the feature
        // settings' order-type sec types.
        boolean supportOrderTypeCombo = getAppContext().getFeatureSettings().getOrderTypeSecTypes()
            .contains(instrumentDetails.toString());
        if (!supportOrderTypeCombo) {
            orderTypeTag.setVisible(false);
        } else {
            if (visibility.orderType().isVisible()) {
                visibleRowCount++;
                rightPanel.add(FontUtil.wrapLeft((Component) orderTypeTag));
                orderTypeTag.setVisible(true);
            } else {
                orderTypeTag.setVisible(false);
            }
        }
        Set<String> oflags = getAppContext().getOrderFlagRegistry()
            .getFlags(instrumentDetails);
        // Unlike the trigger-method check in populate, a null flag set here hides the option
        // instead of showing it.
        if (!visibility.postOnly().isVisible() || (oflags == null)
                || !oflags.contains("POSTONLY")) {
            postOnlyBox.setVisible(false);
        } else {
            visibleRowCount++;
            rightPanel.add(FontUtil.wrapLeft((Component) postOnlyBox));
            postOnlyBox.setVisible(true);
        }
        if (!visibility.indication().isVisible() || (oflags == null)
                || !oflags.contains("INDIC")) {
            indicationTag.setVisible(false);
        } else {
            visibleRowCount++;
            rightPanel.add(FontUtil.wrapLeft((Component) indicationTag));
            indicationTag.setVisible(true);
        }
        // Commission is never shown for an instrument resolved to COMBO.
        if (InstrumentDetails.COMBO.equals(instrumentDetails)) {
            commissionTag.setVisible(false);
        } else {
            if (visibility.commission().isVisible()) {
                visibleRowCount++;
                rightPanel.add(FontUtil.wrapLeft((Component) commissionTag));
                commissionTag.setVisible(true);
            } else {
                commissionTag.setVisible(false);
            }
        }
        if (visibility.stop().isVisible()) {
            visibleRowCount++;
            rightPanel.add(FontUtil.wrapLeft((Component) stopTag));
            stopTag.setVisible(true);
        } else {
            stopTag.setVisible(false);
        }
        // Short sale is hidden for every combo default, whatever its visibility rule says.
        if (!visibility.shortSale().isVisible() || od.isCombo()) {
            shortSaleTag.setVisible(false);
        } else {
            visibleRowCount++;
            rightPanel.add(FontUtil.wrapLeft((Component) shortSaleTag));
            shortSaleTag.setVisible(true);
        }
        // The hidden-flag option depends on the CONSCOST order flag, while the conscost option
        // itself depends on isConscostSupported further down.
        if (oflags == null || !oflags.contains("CONSCOST")) {
            hiddenFlagTag.setVisible(false);
        } else {
            if (visibility.hiddenFlag().isVisible()) {
                visibleRowCount++;
                rightPanel.add(FontUtil.wrapLeft((Component) hiddenFlagTag));
                hiddenFlagTag.setVisible(true);
            } else {
                hiddenFlagTag.setVisible(false);
            }
        }
        if (oflags == null || !oflags.contains("HID")) {
            hiddenOrderTag.setVisible(false);
        } else {
            if (visibility.hiddenOrder().isVisible()) {
                visibleRowCount++;
                rightPanel.add(FontUtil.wrapLeft((Component) hiddenOrderTag));
                hiddenOrderTag.setVisible(true);
            } else {
                hiddenOrderTag.setVisible(false);
            }
        }
        // Auto-cancel-parent depends only on its visibility rule, with no flag or feature test.
        if (visibility.autoCancelParent().isVisible()) {
            visibleRowCount++;
            rightPanel.add(FontUtil.wrapLeft((Component) autoCancelParentTag));
            autoCancelParentTag.setVisible(true);
        } else {
            autoCancelParentTag.setVisible(false);
        }
        if (!WorkThisOrder.INSTANCE.isEnabled()) {
            workThisOrderBox.setVisible(false);
        } else {
            if (visibility.workThisOrder().isVisible()) {
                visibleRowCount++;
                rightPanel.add(FontUtil.wrapLeft((Component) workThisOrderBox));
                workThisOrderBox.setVisible(true);
            } else {
                workThisOrderBox.setVisible(false);
            }
        }
        if (!InstrumentDetails.isConscostSupported(instrumentDetails)) {
            conscostTag.setVisible(false);
        } else {
            if (visibility.conscost().isVisible()) {
                visibleRowCount++;
                rightPanel.add(FontUtil.wrapLeft((Component) conscostTag));
                conscostTag.setVisible(true);
            } else {
                conscostTag.setVisible(false);
            }
        }
        // Same left-aligning glue wrapper as the left grid.
        final JPanel linePanel = FontUtil.createBoxPanel(BoxLayout.LINE_AXIS);
        linePanel.add(rightPanel);
        linePanel.add(Box.createHorizontalGlue());
        return linePanel;
    }

    /**
     * Runs once from the constructor; borders stay on the reused components across later layouts.
     */
    private void applyBorders() {
        JComponent[] tagBoxes = new JComponent[] {
                hiddenFlagTag, hiddenOrderTag, autoCancelParentTag,
                postOnlyBox, indicationTag, workThisOrderBox, commissionTag,
                orderTypeTag, conscostTag, stopTag, shortSaleTag
        };
        // Gives each check-box style option the same default tag border.
        for (JComponent tb : tagBoxes) {
            tb.setBorder(TagBorders.DEFAULT);
        }
        // The OCA panel gets a titled line border instead of the tag border.
        ocaPanel.setBorder(new TitledLineBorder(TimeTagLabels.OCA_GROUP
                .getText(), BorderStyle.STANDARD));
    }

    /**
     * Returns false when the application is read-only, clearing is disabled, or the account is not
     * advanced; otherwise the instrument's clearing support decides.
     */
    private static boolean isClearingVisible(InstrumentDetails instrumentDetails) {
        if (getAppContext().isReadOnly()) {
            return false;
        }
        if (!getAppContext().isClearingEnabled()) {
            return false;
        }
        if (!getAppContext().isAdvancedAccount()) {
            return false;
        }
        return ClearingSupport.isSupported(instrumentDetails);
    }

    /**
     * Clearing is required exactly when its rows would be shown.
     */
    static boolean isClearingRequired(InstrumentDetails instrumentDetails) {
        return isClearingVisible(instrumentDetails);
    }

}

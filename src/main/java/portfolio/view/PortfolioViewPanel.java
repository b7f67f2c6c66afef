/*
 * Builds the header strip of the portfolio view: three view-type combo boxes, two option check
 * boxes, an account selector, a filter row and two toolbar buttons, all re-laid out by
 * rebuildLayout. A choice in the combo boxes becomes a view type, which refreshPage turns into a
 * PortfolioPageType and passes to the ViewPresenter through showPage. updateForPage works the
 * other way: it adjusts the controls for the page being shown and saves the selections to
 * PortfolioConfig. The constructor fills the combo boxes from activation and permission checks and
 * registers listener objects with AppContext services, and dispose removes them. State shared with
 * those listeners includes pageSet and the account spec currently subscribed with
 * PartitionContext.
 */
package portfolio.view;

import feature.font.FontType;
import feature.messages.Messages;
import feature.partitions.PartitionContext;
import feature.partitions.PartitionData;
import feature.partitions.PartitionState;
import feature.selector.FeatureKey;
import feature.selector.FeatureSelectorListener;

import jalrotor.AccountChangeEvent;
import jalrotor.AccountIds;
import jalrotor.AccountListener;
import jalrotor.AccountSelectorPanel;
import jalrotor.def.AccountSpec;
import jalrotor.models.AccountSetListener;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionListener;
import java.util.HashSet;
import java.util.Observer;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import jclient.AppContext;
import jclient.FontListener;

import ji18n.Language;

import jtoolbar.ActionToolbarButton;

import veldaren.GapLayout;
import veldaren.ToolbarButton;
import veldaren.plaf.ColorPalette;

import jutils.ErrorLog;
import jutils.ListenerProxies;
import jutils.async.AsyncListener;

import portfolio.AlarmOperation;
import portfolio.PortfolioConfig;
import portfolio.PortfolioConfig.PartitionViewType;
import portfolio.PortfolioModel;
import portfolio.PortfolioPageController;
import portfolio.PortfolioPageEntry;
import portfolio.PortfolioPageType;

import qmor.ModelItems;

import trader.cm.TitleListener;
import trader.common.ActionKeys;
import trader.common.tag.TimeTagLabels;

/**
 * Registers itself for title events in the constructor, so titleChanged runs whenever the
 * application title changes.
 */
public class PortfolioViewPanel extends JPanel implements TitleListener {
    /**
     * Each selector gets its own PanelFontStyle bound to this panel, and applyFont later sets the
     * bold variant on all three.
     */
    private final ViewTypeComboBox primarySelector = new ViewTypeComboBox(new PanelFontStyle(this));
    private final ViewTypeComboBox secondarySelector = new ViewTypeComboBox(new PanelFontStyle(this));
    private final ViewTypeComboBox tertiarySelector = new ViewTypeComboBox(new PanelFontStyle(this));
    /**
     * Groups the three selectors so updateControls can pass the current account spec to them in
     * one applySpec call.
     */
    private final ViewTypeSelector selectorGroup = new ViewTypeSelector(primarySelector, secondarySelector, tertiarySelector);

    /**
     * The TreeSet compares entries with PortfolioPageEntry.ORDER, so adding an entry already
     * present does nothing and removing an absent one is harmless; refreshPage relies on this when
     * it toggles groupedPageListener.
     */
    private final Set<PortfolioPageEntry> pageSet = new TreeSet<>(PortfolioPageEntry.ORDER);
    private final JCheckBox currencyCheckBox = new JCheckBox(Language.get("Show_currency_values"));
    private final JCheckBox splitCashCheckBox = new JCheckBox(Language.get("Split_out_cash"));
    private PortfolioPageController pageController;
    private final ViewPresenter pageProvider;
    private final AccountSelectorPanel positionsPanel;
    private final JLabel accountLabel;
    private final FeatureSelectorListener configListener;
    private final ViewFilterSource updateHandler = new PortfolioPageAdapter(this);
    private final FilterRowPanel filterPanel = new FilterRowPanel();
    /**
     * Written at the end of dispose; volatile so a read from another thread sees the new value.
     */
    private volatile boolean disposed;
    /**
     * Only created by rebuildLayout on the default-account branch and null before that, so every
     * use checks for null.
     */
    private JButton reAllocationButton;
    private JButton secondaryButton;
    private boolean partitionSelected;
    /**
     * Set on the first activated call to bindAccountListeners so the model and group listeners are
     * registered at most once.
     */
    private boolean accountListenersBound;

    private final FontListener globalFontListener = new FontChangeListener(this);
    private final PortfolioPageEntry groupedPageListener = new OptionTwo(this);
    private final PortfolioPageEntry accountPageListener = new OptionFour(this);
    private final PortfolioPageEntry partitionPageListener = new OptionThree(this);
    private final PortfolioPageEntry portfolioPageListener = new OptionOne(this);
    private final ActionListener viewTypeListener = new ViewTypeActionListener(this);
    private final Observer configObserver = new RefreshObserver(this);
    private AccountListener accountListener = new AccountResetListener(this);
    private final AccountSetListener modelListener = new PartitionPageNavigator(this);
    /**
     * Holds the account spec currently subscribed with PartitionContext, or null; getAndSet swaps
     * it and returns the old one in one atomic step.
     */
    private AtomicReference<AccountSpec> currentAccountSpec = new AtomicReference<AccountSpec>();

    /**
     * Fills the selectors, page set and listeners, then restores the saved selections before
     * adding the action listeners, so the restore does not fire viewTypeListener.
     */
    public PortfolioViewPanel(ViewPresenter j) {
        pageProvider = j;
        pageController = new PortfolioPageController(updateHandler);

        // Primary items depend on activation and model-grouping permission, e.g. a client that is
        // not activated and lacks model grouping gets only Total_ungrouped_positions.
        boolean isActivated = getClient().isActivated();
        if (isActivated) {
            addPositionItems(primarySelector);
        }
        if (getClient().permissions().allowsModelGrouping()) {
            primarySelector.addItem(ViewType.My_ungrouped_positions);
        }
        primarySelector.addItem(ViewType.Total_ungrouped_positions);

        // The tertiary selector follows the primary rules, except that the two position items also
        // need grouping to be unrestricted and Models_by_Account is added when activated.
        if (getClient().isActivated()) {
            if (!getClient().permissions().restrictsGrouping()) {
                addPositionItems(tertiarySelector);
            }
        }
        if (getClient().permissions().allowsModelGrouping()) {
            tertiarySelector.addItem(ViewType.My_ungrouped_positions);
        }
        tertiarySelector.addItem(ViewType.Total_ungrouped_positions);
        if (getClient().isActivated()) {
            tertiarySelector.addItem(ViewType.Models_by_Account);
        }
        // The secondary selector always holds the same two items, whatever the permissions.
        secondarySelector.addItem(ViewType.Accounts);
        secondarySelector.addItem(ViewType.Positions);

        pageSet.add(portfolioPageListener);
        pageSet.add(groupedPageListener);
        // The partition page entry and the account-side listeners are wired only when the
        // partition page is enabled.
        if (getClient().isPartitionPageEnabled())
        {
            pageSet.add(partitionPageListener);
            bindAccountListeners();
        }

        pageController.addPropertyChangeListener(new SelectionChangeListener(this));

        final PortfolioConfig config = getConfig();
        currencyCheckBox.addItemListener(new ViewHolder(this, config));
        splitCashCheckBox.addItemListener(new ViewHolderTwo(this, config));

        accountLabel = new JLabel(pageProvider.getAccountInfo().getAccountName().toString());
        final boolean isInMasterAccount = getClient().accounts().isMasterAccount();
        // The last argument is true only when the current account is not the master account.
        positionsPanel = new GlobalFontAccount(this, getAccountSpec(), true, !isInMasterAccount);

        registerPageListener();

        config.observable().addObserver(configObserver);
        getClient().notifications().titleEvents().addListener(this);

        // The listener is wrapped by ListenerProxies before registration rather than added
        // directly.
        getClient().accounts().addListener(ListenerProxies.wrap(getClient().accounts(),
                AccountListener.class, accountListener));

        configListener = new SelectorEventListener(this);
        getClient().features().addListener(configListener);

        // Saved view types are applied silently here because the action listeners are attached
        // only in the next three lines.
        primarySelector.setSelectedItem(config.getPrimaryViewType());
        secondarySelector.setSelectedItem(config.getSecondaryViewType());
        tertiarySelector.setSelectedItem(config.getTertiaryViewType());
        primarySelector.addActionListener(viewTypeListener);
        secondarySelector.addActionListener(viewTypeListener);
        tertiarySelector.addActionListener(viewTypeListener);

        // When activated, the initial view-type evaluation is queued as a task through ErrorLog
        // instead of run inline.
        if (getClient().isActivated()) {
            ErrorLog.submit(new ViewTypeChangeTask(this));
        }

        getClient().fonts().addListener(FontType.GLOBAL, globalFontListener);
    }

    public AccountSelectorPanel getPositionsPanel() {
        return positionsPanel;
    }

    public FilterRowPanel getFilterPanel() {
        return filterPanel;
    }

    /**
     * Returns null if no presenter was supplied instead of throwing.
     */
    public PortfolioPageType getPageType() {
        return pageProvider == null ? null : pageProvider.getPageType();
    }

    private static AppContext getClient() {
        return AppContext.getInstance();
    }

    private static AccountSpec getAccountSpec() {
        return getClient().accounts().getCurrentSpec();
    }

    /**
     * Adds the strategy and model grouping items, in that order, to whichever selector is passed.
     */
    private void addPositionItems(ViewTypeComboBox comboBox) {
        comboBox.addItem(ViewType.My_positions_by_strategy);
        comboBox.addItem(ViewType.My_positions_by_model);
    }

    private void applyFont(Font font) {
        // the selectors use the bold variant, the other controls the plain font
        Font boldFont = font.deriveFont(Font.BOLD);
        primarySelector.setFont(boldFont);
        secondarySelector.setFont(boldFont);
        tertiarySelector.setFont(boldFont);
        currencyCheckBox.setFont(font);
        splitCashCheckBox.setFont(font);
        // Both buttons are null until rebuildLayout has run, and they are replaced on each
        // rebuild, so only the current instances get the font.
        if (reAllocationButton != null)
            reAllocationButton.setFont(font);
        if (secondaryButton != null)
            secondaryButton.setFont(font);
    }

    private static PortfolioConfig getConfig() {
        return getClient().settings().user().portfolioConfig();
    }

    /**
     * Called from the constructor and from every updateForPage, so the flag stops duplicate
     * registration; when the client is not activated it only removes accountPageListener from
     * pageSet.
     */
    private void bindAccountListeners() {
        if (getClient().isActivated()) {
            if (accountListenersBound)
                return;
            accountListenersBound = true;
            getClient().accounts().models().addListener(new ModelChangeListener(this));
            getClient().accounts().groups().addListener(new GroupChangeListener(this));
        } else {
            pageSet.remove(accountPageListener);
        }
    }

    public void onViewTypeChanged() {
        refreshPage(false);
    }

    /**
     * Maps a page back to the view types that select it; ModelsByAccount lists two so that
     * applyPageViewTypes can match Models_by_Account in one selector and Accounts in another.
     */
    public ViewType[] viewTypesForPage(PortfolioPageType pageType) {
        ViewType[] viewTypes = null;
        switch (pageType) {
            case GroupedByModels:
                viewTypes = new ViewType[]{ViewType.My_positions_by_model};
                break;
            case PartitionGroupedByStrategy:
                viewTypes = new ViewType[]{ViewType.My_positions_by_strategy};
                break;
            case PartitionGroupedByContract:
                viewTypes = new ViewType[]{ViewType.My_ungrouped_positions};
                break;
            case ModelsByAccount:
                viewTypes = new ViewType[]{ViewType.Models_by_Account, ViewType.Accounts};
                break;
            case PortfolioPage:
                viewTypes = new ViewType[]{ViewType.Total_ungrouped_positions};
                break;
            default:
                viewTypes = new ViewType[] {ViewType.Positions};
                break;
         }
        return viewTypes;
     	}
    /**
     * With reloadData true it only flags the presenter as reloading and resets its source if the
     * presenter is active; with false it turns the selected view type into a page.
     * getSelectedViewType runs first in both cases and always calls updateControls.
     */
    public void refreshPage(boolean reloadData) {
        ViewType selectedViewType = getSelectedViewType();
        if (reloadData) {
            boolean pageActive = pageProvider.isActive();
            if (pageActive) {
                pageProvider.setFlag(Messages.RELOADING.text(), true);
                pageProvider.setSource(AlarmOperation.DEFAULT);
            }
        } else {
            // Every non-default case shows a grouped page and drops groupedPageListener from
            // pageSet; Accounts and Models_by_Account both lead to ModelsByAccount.
            switch (selectedViewType) {
                case My_positions_by_strategy:
                    showPage(PortfolioPageType.PartitionGroupedByStrategy);
                    this.pageSet.remove(this.groupedPageListener);
                    break;
                case My_positions_by_model:
                    showPage(PortfolioPageType.GroupedByModels);
                    this.pageSet.remove(this.groupedPageListener);
                    break;
                case Positions:
                    showPage(PortfolioPageType.GroupedByMoneyManagers);
                    this.pageSet.remove(this.groupedPageListener);
                    break;
                case Models_by_Account:
                    showPage(PortfolioPageType.ModelsByAccount);
                    this.pageSet.remove(this.groupedPageListener);
                    break;
                case Accounts:
                    showPage(PortfolioPageType.ModelsByAccount);
                    this.pageSet.remove(this.groupedPageListener);
                    break;
                // Reached for Total_ungrouped_positions, My_ungrouped_positions and Unknown.
                default:
                    if (PartitionContext.getInstance().isEnabled()) {
                        // A null, group or model spec counts as an account group, e.g. a plain
                        // single-account spec with partitions ends up on
                        // PartitionGroupedByContract, while a group spec ends up on PortfolioPage.
                        boolean inAccountGroup = getAccountSpec() == null;
                        if (!inAccountGroup)
                            inAccountGroup = getAccountSpec().isGroupSpec();
                        if (!inAccountGroup)
                            inAccountGroup = getAccountSpec().isModelSpec();
                        if (!inAccountGroup
                                && PartitionContext.getInstance().hasPartitions(this.modelListener))
                            showPage(PortfolioPageType.PartitionGroupedByContract);
                        else
                            showPage(PortfolioPageType.PortfolioPage);
                    } else {
                        showPage(PortfolioPageType.PortfolioPage);
                    }
                    // groupedPageListener is put back unless the spec is an advisor spec with
                    // grouping enabled, the only case where it is removed.
                    boolean hasGrouped = getAccountSpec() != null && getAccountSpec().isAdvisorSpec();
                    if (!hasGrouped) {
                        this.pageSet.add(this.groupedPageListener);
                    } else {
                        boolean groupEnabled = getClient().accounts().isGroupEnabled();
                        if (groupEnabled) {
                            this.pageSet.remove(this.groupedPageListener);
                        } else {
                            this.pageSet.add(this.groupedPageListener);
                        }
                    }
                    break;
            }
        }
        // Asks the page controller to refresh itself when the update handler reports it is not
        // available.
        if (!updateHandler.isAvailable())
            pageController.refresh();
    }

    public void showPage(PortfolioPageType pageType) {
        pageProvider.setPageType(pageType);
    }

    /**
     * Adjusts the controls for the page shown and, when the page supports the view selector and a
     * view type is selected, saves all three selections to the config.
     */
    public void updateForPage(PortfolioPageType pageType) {
        // Both check boxes appear only on ModelsByAccount, and the cash split box also needs the
        // display not to hide it.
        currencyCheckBox.setVisible(pageType == PortfolioPageType.ModelsByAccount);

        splitCashCheckBox.setVisible((pageType == PortfolioPageType.ModelsByAccount)
            && !getClient().display().hidesCashSplit());

        // The currency box is reloaded from the config whether or not it is visible.
        currencyCheckBox.setSelected(getConfig().isShowCurrencyValues());

        // Shown on ReAllocationPage always, and on ModelsByAccount only when reallocation is
        // enabled.
        if (reAllocationButton != null)
            reAllocationButton.setVisible(
                    pageType == PortfolioPageType.ReAllocationPage ||
                            (pageType == PortfolioPageType.ModelsByAccount ? getClient()
                                    .allocation().isReallocationEnabled() : false));

        // Only these two page types push a selection back into the primary selector; other pages
        // leave it unchanged.
        switch (pageType) {
            case PartitionGroupedByStrategy:
                primarySelector.setSelectedItem(ViewType.My_positions_by_strategy);
                break;
            case PortfolioPage:
                primarySelector.setSelectedItem(ViewType.Total_ungrouped_positions);
                break;
        }

        filterPanel.setVisible(pageType.supportFilter());
        if (pageType.supportViewSelector()) {
            // The early return keeps the selectors' visibility as updateControls set it; the other
            // paths hide primary and secondary and then tertiary below.
            if (getSelectedViewType() != ViewType.Unknown) {
                getConfig().setPrimaryViewType(primarySelector.getSelectedItem());
                getConfig().setSecondaryViewType(secondarySelector.getSelectedItem());
                getConfig().setTertiaryViewType(tertiarySelector.getSelectedItem());
                bindAccountListeners();
                return;
            } else {
                primarySelector.setVisible(false);
                secondarySelector.setVisible(false);
            }
        } else {
            primarySelector.setVisible(false);
            secondarySelector.setVisible(false);
        }
        tertiarySelector.setVisible(false);
        bindAccountListeners();
    }

    /**
     * Calls updateControls first so visibility is current, then reads the first visible selector
     * in the order primary, secondary, tertiary, and returns Unknown when none is visible.
     */
    private ViewType getSelectedViewType() {
        updateControls();
        if (primarySelector.isVisible()) {
            if (getClient().isPartitionViewEnabled()) {
                // keep the primary selector and the stored partition view type in step
                if (PortfolioModel.getInstance().getPartitionViewType() == PartitionViewType.NONE) {
                    // When no partition view type is stored yet, the user's strategy preference
                    // decides both the selector item and the stored type.
                    if (!getClient().settings().preferences().prefersStrategy()) {
                        this.primarySelector.setSelectedItem(ViewType.My_positions_by_model);
                        PortfolioModel.getInstance().setPartitionViewType(PartitionViewType.POSITIONS_BY_MODEL);
                    } else {
                        primarySelector.setSelectedItem(ViewType.My_positions_by_strategy);
                        PortfolioModel.getInstance().setPartitionViewType(PartitionViewType.POSITIONS_BY_STRATEGY);
                    }
                } else if (this.partitionSelected)
                    for (ViewType elemet : ViewType.values()) {
                        if (PortfolioModel.getInstance().getPartitionViewType().matches(elemet)) {
                            if (this.primarySelector.containsViewType(elemet))
                                this.primarySelector.setSelectedItem(elemet);
                        }
                    }
                // Otherwise the stored type follows the selector; each PartitionViewType matching
                // the item is set in turn, so the last match in declaration order is kept.
                if ((!this.partitionSelected)
                        && (!PortfolioModel.getInstance().getPartitionViewType().matches(this.primarySelector
                        .getSelectedItem()))) {
                    for (PartitionViewType partType : PartitionViewType.values()) {
                        if (partType.matches(this.primarySelector
                                .getSelectedItem()))
                            PortfolioModel.getInstance().setPartitionViewType(partType);
                    }
                }
            }
            return primarySelector.getSelectedItem();
        }
        if (this.secondarySelector.isVisible()) {
            return this.secondarySelector.getSelectedItem();
        }
        if (this.tertiarySelector.isVisible()) {
            return this.tertiarySelector.getSelectedItem();
        }
        return ViewType.Unknown;
    }

    /**
     * Recomputes enablement, items and visibility of the three selectors from the current account
     * spec, permissions and partition state.
     */
    public void updateControls() {
        boolean hasGroups = canShowSpec(getAccountSpec());
        boolean hasFullGrouping = getClient().hasFullGrouping();
        boolean hasPartitions = hasFullGrouping;
        boolean hasTypes = hasFullGrouping;
        // The partition state is only queried when full grouping is absent, since full grouping
        // already sets both flags.
        if (!hasFullGrouping) {
            PartitionState partitionSummary = PartitionContext.getInstance().getState(this.modelListener, null);

            hasPartitions |= partitionSummary.hasGlobalGrouping();
            hasTypes |= partitionSummary.hasAccountGrouping();
        }
        primarySelector.setEnabled(hasTypes);
        secondarySelector.setEnabled(hasTypes);
        tertiarySelector.setEnabled(hasTypes);

        // Without partitions Total_ungrouped_positions is taken out of both selectors; only the
        // constructor adds items, so it is not restored here.
        if (!hasPartitions) {
            primarySelector.removeViewType(ViewType.Total_ungrouped_positions);
            tertiarySelector.removeViewType(ViewType.Total_ungrouped_positions);
        }

        // Primary is visible when grouping or model grouping applies, the spec supports
        // partitions, and models are available or the spec is not partitioned.
        boolean hasModels = (hasGroups || hasModelGrouping())
                && getAccountSpec().supportsPartitions()
                && (getClient().accounts().models().isAvailable()
                        || !PartitionContext.isPartitioned(getAccountSpec()));

        primarySelector.setVisible(hasModels);
        // Secondary needs a spec that can be shown, sub-accounts, and partitions.
        hasModels = hasGroups && getAccountSpec().hasSubAccounts()
                && hasPartitions;
        secondarySelector.setVisible(hasModels);
        // Tertiary needs grouping or model grouping, models enabled, no restricted mode and a spec
        // that is not a group spec.
        hasModels = (hasGroups || hasModelGrouping())
                && getClient().accounts().isModelsEnabled()
                && !getClient().isRestrictedMode()
                && !getAccountSpec().isGroupSpec();
        tertiarySelector.setVisible(hasModels);
        this.selectorGroup.applySpec(getAccountSpec());
    }

    /**
     * Preselects only the tertiary selector, and only for the two page types listed; a null page
     * type changes nothing.
     */
    public void syncViewSelector() {
        if (pageProvider.getPageType() != null)
            switch (pageProvider.getPageType()) {
                case PartitionGroupedByStrategy:
                    this.tertiarySelector.preselectViewType(ViewType.My_positions_by_strategy);
                    break;
                case PortfolioPage:
                    this.tertiarySelector.preselectViewType(ViewType.Total_ungrouped_positions);
                    break;
            }
    }

    /**
     * An Unknown view type goes straight to PortfolioPage without the page-set updates that
     * refreshPage(false) does.
     */
    private void handleViewTypeUpdate() {
        final ViewType viewType = getSelectedViewType();
        if (viewType == ViewType.Unknown) {
            showPage(PortfolioPageType.PortfolioPage);
        } else
            onViewTypeChanged();
    }

    /**
     * The refresh task is queued only when the presenter's account info is a PortfolioModel.
     */
    private void registerPageListener() {
        if (pageProvider.getAccountInfo() instanceof PortfolioModel) {
            ErrorLog.execute(new RefreshAllTask(this));
        }
    }

    /**
     * Rebuilds the children from scratch: the default account gets the full control strip, any
     * other account gets a bold account caption and its name.
     */
    void rebuildLayout() {
        removeAll();
        if (pageProvider.getAccountInfo().getAccountName()
                .equals(AccountIds.DEFAULT)) {
            final JPanel container = new JPanel(new GapLayout(10));
            container.add(positionsPanel);
            // Selectors, check boxes and the refresh button are added only when activated or model
            // grouping is allowed; the show-page button and filter row are always added.
            if (getClient().isActivated() || hasModelGrouping()) {
                container.add(primarySelector);
                container.add(secondarySelector);
                container.add(tertiarySelector);
                container.add(currencyCheckBox);
                container.add(splitCashCheckBox);
                reAllocationButton = createSecondaryButton();
                container.add(reAllocationButton);
            }
            JPanel optionPanel = new JPanel(new GapLayout(0));
            optionPanel.add(Box.createHorizontalStrut(10));
            secondaryButton = createReAllocationButton();
            optionPanel.add(secondaryButton);
            optionPanel.add(Box.createHorizontalStrut(10));
            optionPanel.add(filterPanel);
            optionPanel.add(Box.createHorizontalStrut(20));
            // The controls sit on the West side and the options on the East side of a
            // BorderLayout.
            setLayout(new BorderLayout());
            add(container, "West");
            add(optionPanel, "East");
            return;
        }
        // Both gaps end up as 5.
        final FlowLayout flowLayout = new FlowLayout(FlowLayout.LEFT, 0, 0);
        setLayout(flowLayout);
        flowLayout.setVgap(5);
        flowLayout.setHgap(5);
        final JLabel label = new JLabel(TimeTagLabels.ACCOUNT.text());
        label.setFont(label.getFont()
                .deriveFont(Font.BOLD));
        add(label);
        add(accountLabel);
        // The label text is refreshed on every rebuild, since the account name may have changed
        // since construction.
        accountLabel.setText(pageProvider.getAccountInfo().getAccountName().toString());
    }

    /**
     * Reports the preferred height with unlimited width, so layouts that honour maximum size
     * stretch the strip across but not down.
     */
    @Override
    public Dimension getMaximumSize() {
        final Dimension d = super.getPreferredSize();
        d.width = Integer.MAX_VALUE;
        return d;
    }

    /**
     * Builds an icon-only, non-opaque button for ShowPageAction with the palette background;
     * rebuildLayout stores it in secondaryButton.
     */
    private JButton createReAllocationButton() {
        final ActionToolbarButton action = new ShowPageAction(this, TimeTagLabels.SHOW_PAGE.text(),
                ActionKeys.SHOW_PAGE.key()).build(true);
        action.setShowLabel(false);
        final ToolbarButton button = action.getButton();
        button.setOpaque(false);
        button.setBackground(ColorPalette.getInstance().getBackground());
        return button;
    }

    /**
     * Builds the same kind of button for RefreshAction; rebuildLayout stores it in
     * reAllocationButton.
     */
    private JButton createSecondaryButton() {
        final ActionToolbarButton action = new RefreshAction(this, TimeTagLabels.REFRESH.text(),
                ActionKeys.REFRESH.key()).build(true);
        action.setShowLabel(false);
        final ToolbarButton button = action.getButton();
        button.setOpaque(false);
        button.setBackground(ColorPalette.getInstance().getBackground());
        return button;
    }

    /**
     * Returns false whenever grouping is unsupported; otherwise the spec must not be restricted,
     * and it must be non-null.
     */
    private boolean canShowSpec(AccountSpec spec) {
        if (getClient().supportsGrouping())
            return !spec.isRestricted();
        return false;
    }

    private boolean hasModelGrouping() {
        return getClient().permissions().allowsModelGrouping();
    }

    private boolean hasPartitionGrouping() {
        return getClient().permissions().allowsPartitionGrouping();
    }

    /**
     * Moves the partition subscription to a defined new spec when partitions are enabled, then
     * queues a page reload if the client reloads on account change.
     */
    protected void onAccountChanged(AccountChangeEvent info, boolean forceUpdate) {
        if (PartitionContext.getInstance().isEnabled()) {
            if (!AccountSpec.isUndefined(info.getAccountSpec())) {
                updateAccountSubscription(info.getAccountSpec());
            }
        }
        if (getClient().reloadsOnAccountChange())
            ErrorLog.submit(new PageReloadTask(this, info, forceUpdate));
    }

    /**
     * Comparing by identity with the spec just swapped out makes a repeat call with the same spec
     * a no-op; the old spec is unsubscribed before the new one is subscribed.
     */
    private void updateAccountSubscription(AccountSpec spec) {
        final PartitionContext partitionContext = PartitionContext.getInstance();
        AccountSpec oldspec = currentAccountSpec.getAndSet(spec);
        if (oldspec == spec) {
            return;
        }
        if (oldspec != null)
            partitionContext.unsubscribe(oldspec, partitionCallback);
        partitionContext.subscribe(spec, partitionCallback);
    }

    /**
     * Declared after the methods that use it, but like every field initializer it is set before
     * the constructor body runs.
     */
    private final AsyncListener<PartitionData> partitionCallback = new ReloadCallback(this);

    /**
     * Unregisters every listener added in the constructor and clears the subscription, so a later
     * updateAccountSubscription would subscribe fresh; disposed is set last.
     */
    public void dispose() {
        PartitionContext.getInstance().removeListener(this.modelListener);
        AccountSpec subscribedSpec = currentAccountSpec.getAndSet(null);
        if (subscribedSpec != null)
            PartitionContext.getInstance().unsubscribe(subscribedSpec, partitionCallback);
        getClient().notifications().titleEvents().removeListener(this);
        getConfig().observable().removeObserver(this.configObserver);
        getClient().features().removeListener(this.configListener);
        getClient().fonts().removeListener(FontType.GLOBAL, this.globalFontListener);

        if (positionsPanel != null)
            positionsPanel.destroy();

        if (pageController != null) {
            pageController.dispose();
        }
        this.disposed = true;
    }

    public static boolean isFeatureEnabled() {
        return getClient().features().isEnabled(FeatureKey.GROUPING);
    }

    /**
     * Disabling the feature also switches off the grouping setting, while enabling leaves that
     * setting as it is.
     */
    public static void setGroupingEnabled(boolean spec) {
        getClient().features().setEnabled(FeatureKey.GROUPING, spec);
        if (!spec) {
            getClient().settings().grouping().setEnabled(false);
        }
    }

    /**
     * Queues the visibility update through ErrorLog instead of running it on the caller's thread.
     */
    public void scheduleRefresh() {
        ErrorLog.execute(new VisibilityUpdater(this));
    }

    @Override
    public void titleChanged() {
        // The title update is queued as a task only when the account label exists.
        if (accountLabel != null) {
            ErrorLog.execute(new TitleUpdater(this));
        }
    }

    /**
     * For each selector, picks among the page's view types that the selector holds, preferring one
     * already selected, e.g. ModelsByAccount selects Models_by_Account in the tertiary, Accounts
     * in the secondary and leaves the primary unchanged.
     */
    public void applyPageViewTypes(PortfolioPageType page) {
        ViewTypeComboBox[] selectors = new ViewTypeComboBox[] {this.primarySelector, this.secondarySelector,
                this.tertiarySelector };
        ViewType[] viewTypes = viewTypesForPage(page);
        if (viewTypes == null) {
            return;
        }
        for (ViewTypeComboBox selector : selectors)
            if (selector != null) {
                // Collects the items currently in the selector's model so that only present types
                // are chosen.
                Set<ViewType> active = ModelItems.collect(selector.getModel(), new HashSet());
                ViewType toSelect = null;
                for (ViewType type : viewTypes)
                {
                    boolean selected = active.contains(type);
                    if (selected)
                    {
                        // The first present type is kept unless a later present type is the
                        // current selection, which then wins.
                        if (toSelect == null)
                        {
                            toSelect = type;
                        }
                        else if (type.equals(selector.getSelectedItem()))
                        {
                            toSelect = type;
                        }
                    }
                }
                if (toSelect != null)
                    selector.setSelectedItem(toSelect);
            }
    }

    /**
     * Package-level accessors below give the separate listener and task classes access to this
     * panel's state.
     */
    void applyFontTo(Font font) {
        applyFont(font);
    }

    Set<PortfolioPageEntry> getPageSet() {
        return pageSet;
    }

    PortfolioPageEntry getAccountPageListener() {
        return accountPageListener;
    }

    ViewPresenter getPageSource() {
        return pageProvider;
    }

    void handleUpdateOf() {
        handleViewTypeUpdate();
    }
}

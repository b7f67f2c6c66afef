/*
 * Tab that hosts the futures term-structure chart inside a multi-tab frame. The constructor wires
 * listeners, the lookup and combo-box controllers and the chart panel over the feature's model. It
 * then registers with the group registry and the model and loads the content if needed. When the
 * frame is ready, initTab configures it, hands it the content and shows it, and contract-change
 * events refresh the tab. destroy removes the registrations before the base class tears the tab
 * down.
 */
package feature.futtermstruct.view;

import feature.futtermstruct.FutTermConstants;
import feature.futtermstruct.FutTermContent;
import feature.futtermstruct.FutTermFeature;
import feature.futtermstruct.Log;

import feature.group.GroupRegistry;

import java.awt.Component;

import jcolumn.style.ContractText;

import belvalio.WindowConfiguration;

import veldaren.contract.ContractDisplay;
import veldaren.plaf.PlafSettings;
import veldaren.wintab.AbstractWintabTab;
import veldaren.wintab.ComponentLayout;
import veldaren.wintab.ContractComboBoxController;
import veldaren.wintab.ContractLookupController;
import veldaren.wintab.ModelEvent;
import veldaren.wintab.WintabCallback;
import veldaren.wintab.WintabContext;
import veldaren.wintab.window.TabWindowClient;

import trader.action.ActionHandler;
import trader.common.HelpPage;
import trader.common.Style;
import trader.common.Styles;
import trader.common.tag.TimeTagLabels;
import trader.tab.MultiTabFrame;

public final class FutTermTab
extends AbstractWintabTab
implements TabWindowClient {
    private final ComponentLayout fontListener;
    private final ContractLookupController loader;
    private final ContractComboBoxController controller;
    private final WintabContext contractListener;
    private final WintabCallback eventListener;
    private FutTermEventListener termEventListener;
    // Global switch shared by this package; when set, the usual guards are bypassed.
    public static boolean skipChecks;

    @Override
    public String getLayoutName() {
        return "Classic";
    }

    @Override
    public FutTermContent getContent() {
        return (FutTermContent)super.getContent();
    }

    @Override
    public ActionHandler getActionSet() {
        return null;
    }

    @Override
    public FutTermFeature getOwner() {
        return (FutTermFeature)super.getOwner();
    }

    @Override
    public ComponentLayout getFontListener() {
        return this.fontListener;
    }

    @Override
    public String getTabTitle() {
        return this.getName();
    }

    @Override
    public MultiTabFrame getWintabWindow() {
        // The frame is looked up from the window manager on every call; the contract-change path
        // checks the result for null.
        return this.getApplication().getWindowManager().getFrames().frameFor(this);
    }

    @Override
    public HelpPage getTheme() {
        return FutTermConstants.HELP_PAGE;
    }

    @Override
    public Style getColorScheme() {
        return FutTermConstants.STYLE;
    }

    @Override
    public void onComponentAttached(Component component) {
    }

    @Override
    public FutTermChartPanel getMainPanel() {
        return (FutTermChartPanel)super.getMainPanel();
    }

    @Override
    public String getName() {
        return FutTermConstants.TITLE.text();
    }

    public WintabContext getContractListener() {
        return this.contractListener;
    }

    public FutTermTab(FutTermFeature futTermFeature, FutTermContent futTermContent) {
        super(futTermFeature, futTermContent);
        this.fontListener = new FontChangeListener(this);
        this.contractListener = new TabContractContext(this);
        this.eventListener = new ContractEventListener(this);
        this.loader = new ContractLookupController(futTermFeature);
        this.controller = new TabContractController(this, futTermFeature);
        // The main panel exists before the model is told a view was created and before any
        // listener is added.
        this.setMainPanel(new FutTermChartPanel(futTermFeature.getModel()));
        this.getOwner().getModel().onViewCreated();
        GroupRegistry.getInstance().register(this);
        this.getOwner().getModel().addListener(this.eventListener);
        // Normally the content-store listener is registered and content that is already loaded is
        // not loaded again; otherwise the lookup controller loads it.
        if (!skipChecks) {
            this.termEventListener = new FutTermEventListener(this);
            this.getOwner().getModel().addListener(this.termEventListener);
            if (futTermContent.isLoaded()) {
                return;
            }
        }
        this.loader.load(futTermContent);
    }

    @Override
    public void destroy() {
        if (!skipChecks) {
            // A repeated destroy returns here, so registrations and listeners are removed only
            // once.
            if (this.isDestroyed()) {
                return;
            }
            Log.debug(this, "destroy");
            GroupRegistry.getInstance().unregister(this);
            this.getOwner().getModel().removeListener(this.eventListener);
            if (this.termEventListener != null) {
                this.getOwner().getModel().removeListener(this.termEventListener);
            }
            // Listeners are removed before the controller and then the base class are destroyed.
            this.controller.destroy();
        }
        super.destroy();
    }

    @Override
    public String getWindowTitle() {
        String contractText = ContractText.format(ContractFieldTagProvider.INSTANCE, this.getOwner().getModel().getSecurityInfo());
        String title = contractText;
        if (!skipChecks) {
            // Normally the title is the tab name followed by " - " and the contract text; when
            // there is no contract text it is just the name.
            title = contractText != null ? this.getName() + " - " + contractText : this.getName();
        }
        return title;
    }

    @Override
    public void initTab(boolean ready) {
        Log.debug(this, "tabable ready");
        MultiTabFrame multiTabFrame = this.getWintabWindow();
        // The frame is configured before its window configuration receives the content and is
        // enabled. Normally unloaded content is then loaded and the frame is shown and brought to
        // the front, and focus is restored last.
        this.configureTabable(multiTabFrame);
        WindowConfiguration windowConfiguration = multiTabFrame.getConfiguration();
        windowConfiguration.setContent(this.getContent());
        windowConfiguration.setEnabled(true);
        if (!skipChecks) {
            if (!this.getContent().isLoaded()) {
                this.loader.load(this.getContent());
            }
            multiTabFrame.setVisible(true);
            multiTabFrame.toFront();
        }
        this.restoreFocus();
    }

    @Override
    public void onTabableReady() {
        this.initTab(true);
    }

    private void handleContractChange(ModelEvent modelEvent) {
        boolean bypass = skipChecks;
        if (!bypass) {
            // Normally only EC change events matter: the content is reattached to this tab, and
            // the tab entry is refreshed if the tab has a frame.
            if (!modelEvent.isECChangeEvent()) {
                return;
            }
            this.getContent().attach(this);
        }
        MultiTabFrame multiTabFrame = this.getWintabWindow();
        if (!bypass && multiTabFrame == null) {
            return;
        }
        multiTabFrame.refreshTab(this);
    }

    @Override
    public void configureTabable(MultiTabFrame multiTabFrame) {
        // Shows the current contract in the frame, refreshes the tab, and adds a settings button
        // styled dark or light to match the look-and-feel setting.
        multiTabFrame.setContractDisplay(new ContractDisplay(this.contractListener.getContract()));
        multiTabFrame.refreshTab(this);
        Style style = PlafSettings.isDark() ? Styles.DARK : Styles.LIGHT;
        multiTabFrame.addButton(new SettingsMenuEntry(this.getOwner()), style, TimeTagLabels.SETTINGS.text());
    }

    /**
     * These static bridges give other classes in this package the tab's controllers and its
     * contract-change handling.
     */
    static ContractLookupController getLoader(FutTermTab futTermTab) {
        return futTermTab.loader;
    }

    static ContractComboBoxController getController(FutTermTab futTermTab) {
        return futTermTab.controller;
    }

    static void handleEvent(FutTermTab futTermTab, ModelEvent modelEvent) {
        futTermTab.handleContractChange(modelEvent);
    }
}

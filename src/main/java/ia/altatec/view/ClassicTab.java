/*
 * Builds the classic view tab of an option modeling window around the owner's AltaTecModel, with a
 * quote zone, three setting selectors, contract controllers and a zero-size focus panel. The
 * constructor registers the tab with the GroupRegistry and adds two model listeners, and destroy
 * undoes both after an idempotence guard. When the frame is ready, tabableReady installs the
 * panels, toolbar, configure action and menu bar via setupWindow, marks the window configuration
 * ready, starts a contract lookup for unloaded content and shows the window. Model events then
 * refresh the tab on contract changes or move the focus after a selection.
 */
package ia.altatec.view;

import com.ib.jolt.util.Destroyables;

import feature.group.GroupRegistry;
import feature.volatilitylab.base.ExchangeSelectionSetting;

import ia.altatec.AppTheme;
import ia.altatec.Log;
import ia.altatec.AltaTecContent;
import ia.altatec.AltaTecMain;
import ia.altatec.model.AltaTecModel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;

import belvalio.WindowConfiguration;

import veldaren.contract.ContractPanel;
import veldaren.contract.ToolbarFactory;
import veldaren.plaf.PlafUtils;
import veldaren.wintab.AbstractWintabTab;
import veldaren.wintab.ComponentLayout;
import veldaren.wintab.ContractComboBoxController;
import veldaren.wintab.ContractLookupController;
import veldaren.wintab.ModelEvent;
import veldaren.wintab.SettingSelector;
import veldaren.wintab.WintabCallback;
import veldaren.wintab.WintabContext;
import veldaren.wintab.quotezone.QuoteZone;
import veldaren.wintab.window.Tabable;

import jutils.ErrorLog;

import trader.action.ActionHandler;
import trader.common.ActionKey;
import trader.common.ActionKeys;
import trader.common.HelpPage;
import trader.common.tag.TimeTagLabels;
import trader.tab.MultiTabFrame;

/** Classic view tab of the option modeling window. */
public class ClassicTab extends AbstractWintabTab implements Tabable {
    /** Guard flag of the model event handling; stays false. */
    static boolean disabled;

    /**
     * Bound to the model and this tab's id; its components become the toolbar in setupWindow, and
     * destroy releases it.
     */
    private final QuoteZone quoteZone;

    private final ContractComboBoxController comboBoxController;
    /**
     * Each selector edits one setting of the content and reacts to its own event set from the
     * model, posting through the model's event sink; all three sit in the top panel and are
     * destroyed with the tab.
     */
    private final SettingSelector exchangeSelector;
    private final SettingSelector optionSelector;
    private final SettingSelector rateSelector;
    private final ContractLookupController lookupController;
    /**
     * These initializers run after super(main, content) returns but before the constructor body,
     * so the objects receive a tab that is not fully built yet.
     */
    private final ComponentLayout layout = new FontChangeListener(this);
    private final WintabContext tabContext = new ClassicTabContext(this);
    private final WintabCallback groupCallback = new ClassicGroupCallback(this);
    private final ModelEventListener modelEventListener;
    /**
     * One instance per tab, added to the top panel on every setupWindow call.
     */
    private final JComponent focusPanel = createFocusPanel();

    /**
     * Stays null until the first setupWindow call, and destroy tolerates that.
     */
    private ModeMenuPanel menuBar;

    /** Constructs the object. */
    public ClassicTab(AltaTecMain main, AltaTecContent content) {
        // Must come first because getAltaTecModel reads the model through getOwner, which the base
        // class sets up.
        super(main, content);

        this.lookupController = new ContractLookupController(main);
        this.comboBoxController = new ContractComboBoxController(main);
        this.quoteZone = new QuoteZone(getAltaTecModel(), AppTheme.QUOTE_ZONE_SETTINGS, getTabId());

        this.exchangeSelector = new SettingSelector(getAltaTecModel(), content.getExchangeSetting(), ExchangeSelectionSetting.EXCHANGE_EVENTS, getAltaTecModel().getEventSink());
        this.optionSelector = new SettingSelector(getAltaTecModel(), content.getOptionSetting(), AltaTecModel.SELECTION_EVENTS, getAltaTecModel().getEventSink());
        this.rateSelector = new SettingSelector(getAltaTecModel(), content.getRateSetting(), AltaTecModel.RATE_EVENTS, getAltaTecModel().getEventSink());

        // getRenderHelper casts back to ViewRenderHelper, so only that type may be installed here.
        setRenderHelper(new ViewRenderHelper(getAltaTecModel()));

        getAltaTecModel().onViewCreated();

        // Registrations made from here on are undone one for one in destroy.
        GroupRegistry.getInstance().register(this);
        getAltaTecModel().addListener(this.groupCallback);
        this.modelEventListener = new ModelEventListener(this, null);
        getAltaTecModel().addListener(this.modelEventListener);

        // Unloaded content is loaded through a task posted via ErrorLog.runLater instead of inside
        // the constructor; tabableReady also starts a lookup for it.
        if (!content.isLoaded()) {
            ErrorLog.runLater(new ContentLoadTask(this, content));
        }
    }

    @Override
    public void destroy() {
        // Makes destroy idempotent: a second call returns before unregistering or destroying parts
        // again.
        if (isDestroyed()) return;
        Log.d(this, "destroy");

        GroupRegistry.getInstance().unregister(this);
        getAltaTecModel().removeListener(this.groupCallback);
        getAltaTecModel().removeListener(this.modelEventListener);

        // silentDestroy is handed a menu bar that is null when setupWindow never ran.
        Destroyables.silentDestroy(this.menuBar);
        this.menuBar = null;
        this.quoteZone.destroy();
        this.comboBoxController.destroy();

        this.exchangeSelector.destroy();
        this.optionSelector.destroy();
        this.rateSelector.destroy();
        // The base class is torn down last, after this tab's own listeners and parts.
        super.destroy();
    }

    @Override
    public void tabableReady(boolean showingTabs) {
        Log.d(this, "tabable ready");
        MultiTabFrame window = getWintabWindow();
        setupWindow(window);
        // The configuration gets the content and the ready flag only after setupWindow has
        // installed all panels.
        WindowConfiguration conf = window.getWindowConfiguration();
        conf.setContent(getContent());
        conf.setReady(true);

        AltaTecContent content = getContent();
        // A lookup runs each time the tab becomes ready while the content is still not loaded.
        if (!content.isLoaded())
            this.lookupController.lookUp(content);

        window.setVisible(true);
        window.toFront();
        restoreFocus();
    }

    @Override
    public void onTabableReady() {
        // Passes true for showingTabs; tabableReady does not read the flag.
        tabableReady(true);
    }

    /** Updates the window on contract changes and moves the focus away after selections. */
    private void handleModelEvent(ModelEvent event) {
        // Contract changes only refresh the tab in its frame, if one is found, and return so the
        // focus stays where it is.
        if (event.isECChangeEvent()) {
            MultiTabFrame window = getWintabWindow();
            if (window != null) window.updateTab(this);
            return;
        }
        // Events are matched by identity; each of the three selection-done events moves the focus
        // to the hidden focus panel, away from the selector just used.
        if (event == ExchangeSelectionSetting.Events.SELECTION_CHANGED) {
            this.focusPanel.requestFocusInWindow();
        } else if (event == AltaTecModel.ON_OPTION_SELECTION_DONE) {
            this.focusPanel.requestFocusInWindow();
        } else if (event == AltaTecModel.ON_RATE_SELECTION_DONE) {
            this.focusPanel.requestFocusInWindow();
        }
    }

    /** Installs the top panel, toolbar, configure action and menu bar in the given window. */
    @Override
    public void setupWindow(MultiTabFrame window) {
        // The tab is refreshed in the frame before the new top panel is built.
        window.updateTab(this);

        JPanel top = new JPanel();
        // Lays out contract panel, exchange, option and rate selectors and the focus panel left to
        // right in that order.
        top.setLayout(new BoxLayout(top, BoxLayout.X_AXIS));
        top.add(new ContractPanel(this.tabContext.getContractSelection()));
        top.add(this.exchangeSelector);
        top.add(this.optionSelector);
        top.add(this.rateSelector);
        top.add(this.focusPanel);

        window.setTopPanel(top);

        // add toolbars
        window.addToolbar(ToolbarFactory.create(this.quoteZone.getComponents()));

        // add the configure action
        ActionKey actionkey = PlafUtils.isDarkTheme() ? ActionKeys.CONFIGURE_DARK : ActionKeys.CONFIGURE_LIGHT;
        window.addAction(new ConfigureAction(getOwner()), actionkey, TimeTagLabels.CONFIGURE.getText());

        // Created on the first call with that window and reused on every later call, even for a
        // different window.
        if (this.menuBar == null) this.menuBar = new ModeMenuPanel(getAltaTecModel(), window);
        window.setJMenuBar(this.menuBar);
    }

    @Override
    public void setStatusComponent(Component component) {}

    /** Creates a zero-size focusable component that takes the focus after selections. */
    private static JComponent createFocusPanel() {
        JPanel p = new JPanel();
        // Must be focusable or requestFocusInWindow in handleModelEvent would fail; the zero
        // preferred size keeps it from taking room in the row.
        p.setFocusable(true);
        p.setOpaque(true);
        p.setBackground(Color.red);
        p.setPreferredSize(new Dimension(0, 0));
        return p;
    }

    public WintabContext getTabListener() {
        return this.tabContext;
    }

    @Override
    public ComponentLayout getComponentLayout() {
        return this.layout;
    }

    @Override
    public ActionKey getActionKey() {
        return AppTheme.ACTION_KEY;
    }

    @Override
    public HelpPage getHelpPage() {
        return AppTheme.HELP_PAGE;
    }

    /** The controller of the tab: the option modeling window that owns it. */
    AltaTecMain getController() {
        return getOwner();
    }

    /** The parts of the tab's content that are kept for its underlying. */
    TabState getState() {
        // Builds a new TabState from the current content on every call.
        return new TabState(getContent());
    }

    private AltaTecModel getAltaTecModel() {
        // The model is read from the owner on every call instead of being cached in a field.
        return getOwner().getModel();
    }

    @Override
    public ViewRenderHelper getRenderHelper() {
        return (ViewRenderHelper) super.getRenderHelper();
    }

    @Override
    public ActionHandler getTabAction() {
        return null;
    }

    @Override
    public String getViewName() {
        return "Classic";
    }

    @Override
    public String getTitle() {
        return AppTheme.TITLE.getText();
    }

    @Override
    public String getTabTitle() {
        return getTitle();
    }

    @Override
    public AltaTecMain getOwner() {
        return (AltaTecMain) super.getOwner();
    }

    @Override
    public AltaTecContent getContent() {
        return (AltaTecContent) super.getContent();
    }

    @Override
    public MultiTabFrame getWintabWindow() {
        // Looks the frame up through the window manager on each call; handleModelEvent allows for
        // a null result.
        return getSo().getWindowManager().getTabFrames().frameOf(this);
    }

    /**
     * These static accessors let the package's helper classes reach this tab's private members.
     */
    static ContractLookupController getLookupController(ClassicTab tab) {
        return tab.lookupController;
    }

    static ContractComboBoxController getComboBoxController(ClassicTab tab) {
        return tab.comboBoxController;
    }

    static void handleModelEvent(ClassicTab tab, ModelEvent event) {
        tab.handleModelEvent(event);
    }

    static AltaTecModel getModelOf(ClassicTab tab) {
        return tab.getAltaTecModel();
    }

    static AltaTecModel getModel(ClassicTab tab) {
        return tab.getAltaTecModel();
    }
}

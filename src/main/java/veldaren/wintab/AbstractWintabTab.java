package veldaren.wintab;

import feature.desktop.DesktopConfigUtil;
import feature.font.FontSettingsAction;
import feature.font.FontType;
import feature.group.GroupEvent;
import feature.group.GroupHost;
import feature.group.GroupListener;
import feature.group.GroupWindow;
import feature.selector.CompositeDestroyable;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;
import java.awt.Window;
import java.util.Observer;

import javax.swing.JComponent;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import jclient.AppContext;
import jclient.MarketDataContract;
import jclient.FontListener;
import jclient.PageModel;
import jclient.page.PageMode;

import pelbetec.selection.TradingContext;
import pelbetec.selection.WindowFinder;

import belvalio.AbstractContent;
import belvalio.ContentLoader;
import belvalio.WindowConfiguration;
import belvalio.WindowGroup;
import belvalio.chart.ChartData;

import veldaren.LabelPanel;
import veldaren.wintab.grid.WintabViewMode;

import jutils.ErrorLog;

import trader.action.SubMenuBuilder;
import trader.action.TabAction;
import trader.common.ActionCategory;
import trader.common.ActionKey;
import trader.common.ValueStore;
import trader.common.HelpContext;
import trader.common.HelpPage;
import trader.common.SettingsType;
import trader.common.tag.TimeTagLabels;
import trader.configuration.data.TraderConfig;
import trader.tab.MultiTabFrame;
import trader.tab.RollCapable;
import trader.tab.TabComponent;
import trader.tab.TabHost;
import trader.tab.TemplateCache;
import trader.tab.Tabable;
import obtator.trader.common.DerivativeManagerHolder;

/**
 * A tab that is a part of {@link MultiTabFrame wintab}.
 */
public abstract class AbstractWintabTab extends Tabable implements WintabTab, GroupListener, DerivativeManagerHolder, WintabTabable { 
    /**
     * Shared by every tab instance across all subclasses, since the field is static.
     */
    protected final static Object lock = new Object();
    private static final String DEFAULT_THEME = "Classic";
    private final WindowTabContext context;
    private final ConfigNotifier configNotifier = new ConfigNotifier();
 
    /**
     * Counts constructions across all subclasses and is never decremented, so indexes are not
     * reused after a tab closes.
     */
    private static int instanceCount = 0;

    private Component view;
    private final Observer configObserver;
    /**
     * Registered in the constructor and removed in destroy under the key returned by
     * getFontType(). That method must return the same type both times, or the removal misses the
     * registration.
     */
    private final FontListener fontListener = new WintabFontListener(this);
    private final int index;
    private final boolean detached;
    private WintabViewMode viewMode = WintabViewMode.FULL;
    private boolean destroyed;
    private final CompositeDestroyable destroyables = new CompositeDestroyable();

    private WintabTabContainer tabContainer;
    private RollCapable rollCapable;
    private WintabContentPanel contentPanel;
    private Component focusTarget;

    private LabelPanel compactPanel;
    private Object renderHelper;
    private Object contentController;

    /**
     * 
     * @param owner context of this tab
     */
    public AbstractWintabTab(WindowTabContext owner) {
        this( owner, owner.getOrMakeContent(), false); 
    }

    /**
     * 
     * @param owner context of this tab
     * @param detached whether to detach from any frame; a detached tab uses the daily lineup font.
     */
    public AbstractWintabTab(WindowTabContext owner, boolean detached) {
        this( owner, owner.getOrMakeContent(), detached ); 
    }

    public AbstractWintabTab(WindowTabContext owner, AbstractContent content) {
        this( owner, content, false);
    }

    public AbstractWintabTab(WindowTabContext owner, AbstractContent content, boolean detached) {
        super(content);
        this.context = owner;
        // Each tab takes the count before its own construction, so the first tab gets 0 and the
        // next gets 1.
        this.index = instanceCount ++;
        this.detached = detached;
        // getConfig reads through getOwner, so context must be assigned above before this check.
        // When there is no config, configObserver stays null and is never registered.
        if (getConfig() != null){
        	configObserver = new TabConfigObserver(this);
        	getConfig().getChangeNotifier().addObserver(configObserver);

        }else{
        	configObserver = null;
        }

        // getFontType depends on detached and on the content, so detached must be set before this
        // line.
        getAppContext().getFontRegistry().addListener(getFontType(), fontListener);

    }

    @Override
    public WindowTabContext getOwner(){
    	return context;
    }

    /** The context of this tab, as {@link #getOwner()}. */
    @Override
    public WindowTabContext getContext(){
    	return context;
    }
    @Override
    public Component getView() { 
        return view; 
    }

    public WintabViewMode getViewMode(){
        return viewMode;
    }

    public int getIndex(){
        return index;
    }


    public boolean isDetached(){
        return detached;
    }

    /**
     * Marks a component to receive the focus on {@link #restoreFocus()}.
     */
    public void setFocusTarget(Component component){
        focusTarget = component;
    }

    protected void updateFont(Font font){
        getComponentLayout().setEditorFont(font);
    }

    @Override
    public void onTabableReady(){
        // do nothing
    }
    
    /**
     * Provides an associated instance of {@link MultiTabFrame wintab}.
     * When the content panel is not shown in full mode inside a wintab, the inherited lookup is used.
     * 
     * @return wintab frame, possibly null
     */
    @Override
    public MultiTabFrame getWintabWindow(){

        // The frame is looked up only in FULL mode once setView has built contentPanel. Any other
        // state falls back to the inherited lookup.
        Window frame = contentPanel != null && viewMode == WintabViewMode.FULL ? WindowFinder.find( contentPanel) : null;
        if (frame instanceof MultiTabFrame) {
            return (MultiTabFrame)frame;
        }

        return super.getWintabWindow();
    }

    /**
     * Sets the view shown by this tab and builds its containers. A view can be set only once.
     * 
     * @param view
     */
    public void setView(Component view){
		// Later calls are logged and ignored. setCompactView replaces the view without this check.
		if (this.view != null) {
        	ErrorLog.warn("View override is not supported. View="+this.view);
        	return;
        }
        // With deferred content, the loader is attached to this tab, and the compact panel is
        // shown in place of the view.
        if (getContent() != null && getContent().isDeferred()){
        	getContent().getLoader().attach(this);
        }
        // This must be assigned before createContentView, which returns this field when the
        // content is not deferred.
        this.view = view;
        // The container is built first because the panel forwards all TabHost calls to it.
        this.tabContainer = new WintabTabContainer(this, WintabColorSchemaStyle.IBIS_BLACK);
        this.contentPanel = new WintabTabPanel(tabContainer);
        contentPanel.add( createContentView() );

        this.rollCapable = new RollCapable(null, contentPanel );
        tabContainer.add(contentPanel, BorderLayout.CENTER);

        // This rebuilds the panel's child through the same rule as above, so the displayed
        // component matches the current deferred state.
        refreshContent();

    }
    
    protected RollCapable getContentModel(){
        return rollCapable;
    }

    /** Sets the view of this tab, as {@link #setView(Component)} does. */
    protected void setMainPanel(Component panel){
        setView(panel);
    }

    /** Sets the view of this tab, as {@link #setView(Component)} does. */
    public void setMainComponent(Component panel){
        setView(panel);
    }

    /** The view of this tab. */
    public Component getMainPanel(){
        return getView();
    }

    /** Sets the view of this tab, as {@link #setView(Component)} does. */
    protected void addContent(Component content){
        setView(content);
    }

    /** Sets the view of this tab, as {@link #setView(Component)} does. */
    protected void setTabContent(Component content){
        setView(content);
    }

    /** The component that holds this tab in its frame; null before a view is set. */
    public Component getTabComponent(){
        return tabContainer;
    }

    /** Keeps the helper that renders the views of this tab. */
    protected void setRenderHelper(Object helper){
        this.renderHelper = helper;
    }

    public Object getRenderHelper(){
        return renderHelper;
    }

    /** Keeps the controller of the tab's content. */
    protected void setController(Object controller){
        this.contentController = controller;
    }

    /** The controller of the tab's content; null while none is set. */
    public Object getContentController(){
        return contentController;
    }

    /** The name of the tab, its title unless a tab names itself. */
    public String getTabName(){
        return getTitle();
    }

    /** The tab is activated; creation tells that it was just made. The focus goes back to it. */
    public void activate(boolean creation){
        setActive(true);
    }

    /** Lays the view of the tab out again. */
    protected void updateLayout(){
        revalidateView();
    }

    /** Activating the tab gives the focus back to the component marked for it. */
    @Override
    public void setActive(boolean state){
        if (state){
            restoreFocus();
        }
    }

    protected AppContext getApplication(){
        return getAppContext();
    }

    protected static AppContext getApp(){
        return getAppContext();
    }

    /** The application that hosts this tab's windows. */
    protected AppContext getEnvironment(){
        return getAppContext();
    }

    /** The key of the action that opens this tab; null for a tab that no action opens. */
    public ActionKey getActionKey(){
        return null;
    }

    /** The kind of settings this tab stores: those of the action that opens it. */
    public SettingsType getSettingsType(){
        return getActionKey();
    }

    /** The layout through which the tab's editors get their font; the tab's own by default. */
    public ComponentLayout getTabView(){
        return super.getLayout();
    }

    /** The layout of the tab, as {@link #getTabView()}. */
    @Override
    public ComponentLayout getLayout(){
        return getTabView();
    }

    /** The text of the tab's title. */
    public String getTitleText(){
        return getTitle();
    }

    /** The menu bar of the tab; null for a tab without menus of its own. */
    public JMenuBar getTabMenuBar(){
        return null;
    }

    /** The action that sets the fonts of the tab. */
    public FontSettingsAction getFontSettingsAction(){
        return getFontSettings();
    }

    /** The name of the kind of window this tab shows: its display name. */
    public String getWindowName(){
        return getDisplayName();
    }

    /** The name of the style this tab is drawn in: its theme. */
    public String getStyleName(){
        return getThemeKey();
    }

    /** The chart model of this tab: its context's chart, or null when the tab shows no chart. */
    public Object getChartModel(){
        Object source = context.getEventSource();
        return source instanceof WintabChartModel ? source : null;
    }

    /** The context of this tab, as {@link #getOwner()}. */
    public WindowTabContext getHost(){
        return context;
    }

    public TraderConfig getTraderConfig(){
        return getConfig();
    }

    /** The title of this tab; a tab without a title of its own shows its display name. */
    public String getTitle(){
        return getDisplayName();
    }

    public String getShortTitle(){
        return getTitle();
    }

    /** The title that the window shows for this tab. */
    public String getDisplayTitle(){
        return getTitle();
    }

    /** The key of the cheat sheet of this tab: its title. */
    public String getCheatSheet(){
        return getTitle();
    }

    /** The actions of this tab; none unless the tab names them. */
    public ActionCategory getActionCategory(){
        return null;
    }

    /** The theme of the controls of this tab. */
    public String getThemeKey(){
        return DEFAULT_THEME;
    }

    /** The panel that holds the view of this tab; null before a view is set. */
    public WintabContentPanel getContentPanel(){
        return contentPanel;
    }

    /** Sets the panel that shows the content of this tab, as {@link #setView(Component)} does. */
    protected void setContentPanel(Component panel){
        setView(panel);
    }

    /** Sets the panel that shows the content of this tab, as {@link #setView(Component)} does. */
    protected void setContent(Component panel){
        setView(panel);
    }

    /** The template window that holds this tab; null in any other window. */
    public TemplateCache getTemplateCache(){
        MultiTabFrame frame = getWintabWindow();
        return frame instanceof TemplateCache ? (TemplateCache) frame : null;
    }

    /** The index of the window slot that holds this tab; -1 outside a slotted window. */
    public int getSlotId(){
        MultiTabFrame frame = getWintabWindow();
        WindowConfiguration configuration = frame != null ? frame.getConfiguration() : null;
        return configuration != null && configuration.getSlot() != null ? configuration.getSlot().getIndex() : -1;
    }

    /** A contract was selected in the tab's selector: it goes to the contract model of the context. */
    protected void onContractSelected(TabContractSelection source, MarketDataContract contract){
        if (context.getEventSource() instanceof ContractModel){
            loadContract((ContractModel) context.getEventSource(), contract);
        }
    }


    /**
     * Assigns the view mode. Modes other than {@link WintabViewMode#FULL} and {@link WintabViewMode#NONE}
     * are logged as unsupported but assigned anyway.
     */
    @Override
    public void setViewMode(WintabViewMode mode){
        // The mode is stored even when it is unsupported, so getViewMode can return modes this
        // class does not handle.
        if (mode != WintabViewMode.FULL && mode != WintabViewMode.NONE){
            ErrorLog.warn("Unsupported mode:"+mode+" for:"+this);
        }
        viewMode = mode;
    }

    /**
     * Sets a compact content.
     * @param compactView
     */
    protected void setCompactView(Component compactView){
    	// This bypasses setView's once-only rule and does not rebuild the containers or the panel
    	// content.
    	this.viewMode = WintabViewMode.COMPACT;
    	this.view = compactView;
    }



    @Override
    public void closeTab(MultiTabFrame dialogo){
        // closeTab runs once: destroy() sets destroyed, so repeated calls do nothing.
        if (!destroyed) {
            destroy();

            super.closeTab(dialogo);

            // The context is destroyed only when it implements DerivativeManagerHolder.
            if (context instanceof DerivativeManagerHolder){
                ((DerivativeManagerHolder)context).destroy();
            }

            if (rollCapable != null && !destroyed){
                rollCapable.destroy();
            }
        }
    }
    
    
    public static boolean guard;
    
    
    /**
     * Clears the content loader and refreshes the shown content.
     */
    public void reloadContent(AbstractContent content){

    	// The current content must be non-null. The content argument is not read here.
    	getContent().setLoader((ContentLoader)null);
    	refreshContent();
    }

    private void refreshContent(){
    	Component view = createContentView();
    	// This does nothing until setView has created contentPanel, or when there is no component
    	// to show.
    	if (contentPanel != null && view != null){
    		contentPanel.removeAll();
    		contentPanel.add(view);
    		revalidateView();
    	}
    }
 
    /**
     * Provides the component to show: the compact panel while the content is deferred, otherwise the view.
     * @return content component
     */
    private Component createContentView(){
    	if (getContent() != null && getContent().isDeferred()){
    		// The compact panel is created lazily on first use and reused after that.
    		return this.getCompactPanel();
    	}
    	return view;
    }


    protected static boolean isWintabEnabled(){
        return PageMode.isPrimaryLayout() || (PageMode.isSecondaryLayout());
    }

    protected static AppContext getAppContext(){
        return AppContext.getInstance();
    }

    protected boolean isDestroyed(){
        return destroyed;
    }

    protected boolean isDisposed(){
        return isDestroyed();
    }

    public TraderConfig getConfig(){
        return getOwner().getTraderConfig();
    }

    @Override
    public FontType getFontType(){

    	if (this.isDetached()){
    		return FontType.DAILY_LINEUP;
    	}
    	// When the content names no font type, MOSAIC is used.
    	return FontType.getFontType(getContent(), FontType.MOSAIC);
    }

    
    private LabelPanel getCompactPanel(){
    	if (compactPanel == null){
    		compactPanel = new LabelPanel(TimeTagLabels.COMPACT_VIEW.getText());
    	}
    	return compactPanel;
    }
    
    public boolean isCompactPanelVisible(){
    	// This stays false until the compact panel has been created by a deferred content view.
    	if (compactPanel == null){
    		return false;
    	}else{
    		return (compactPanel.isVisible());
    	}
    }

    /**
     * Updates this content in case a configuration data has changes. 
     */
    protected void onActiveConfigurationDataChanged(){
    	Component component = getView();
    	// Nothing is updated before a view is set.
    	if (component == null){
    		return;
    	}
    	Window dialog = SwingUtilities.getWindowAncestor(component);
    	if (dialog instanceof MultiTabFrame){
    		((MultiTabFrame) dialog).updateTab(this);
    	}
    	revalidateView();
    	configNotifier.fireChanged(ValueStore.readOnlyInstance);
    }

    /** Tells its listeners of each change of the configuration of this tab. */
    public ConfigNotifier getConfigNotifier(){
        return configNotifier;
    }

    /** Lays the view out and paints it again. */
    public void refresh(){
        revalidateView();
    }
    
    /**
     * Resets the focus to a component marked for that purposes
     * @see #setFocusTarget(Component)
     */
    protected void restoreFocus(){
    	if (focusTarget == null){
    		return;
    	}
        // requestFocusInWindow works only inside the focused window. requestFocus is also called
        // so the target can get focus when its window is not focused.
        focusTarget.requestFocusInWindow();
        focusTarget.requestFocus();
    }

    /**
     * Updates a view
     */
    public void revalidateView(){
    	// A view must be set before this is called. With a null view, repaint throws.
    	Component view = getView();
    	if (view instanceof JComponent){
    		((JComponent) view).revalidate();
    	}
		view.repaint();    			
    }

    @Override
    public Component getHostWindow() {
        return getWintabWindow();
    }

    /** The contract lookup of the tab opens over its view. */
    @Override
    public Component getLookupOwner() {
        return getView();
    }

    @Override
    public void moveTo(Component source) {
        ErrorLog.warn("Wintab tabables cannot be moved between frames");
    } 

    /**
     * Enables the toggle of the owner's event source depending on the hosting wintab.
     */
    public void updateGroupFromWindow(){
        ModelEventSource oo = context.getEventSource();
        if (oo instanceof Toggleable){
            Toggleable toggle = (Toggleable)oo;
            MultiTabFrame window = getWintabWindow();
            if (window == null){
                // A tab outside a wintab never drives group events.
                toggle.setEnabled(false);
            }else{
                // This cast relies on every MultiTabFrame being a GroupWindow.
                toggle.setEnabled( DesktopConfigUtil.isGroupEnabled((GroupWindow) window) );
            }
        }
    }

    @Override
    public void setGroupEnabled(boolean state) {
        ModelEventSource oo = context.getEventSource();
        if (oo instanceof Toggleable){
            Toggleable toggle = (Toggleable)oo;
            toggle.setEnabled(state);
        }
    }

    /**
     * Tabable overriding methods.
     */
    @Override
    public boolean isEditable(){
        return false;
    }
    
    @Override
    public boolean isResizable(){
        return false;
    }
    @Override
    public boolean hasToolbar(){
        return false;
    }

    @Override
    public boolean showsTitle(){
        return true;
    }

    @Override
    public PageModel getPageModel(){
        return rollCapable;
    }

    @Override
    public boolean isClosable(){
        return true;
    }

    @Override
    public boolean allowsAccountChange(){
        ModelEventSource source = context.getEventSource();
        // Sources that are not account sources always allow an account change.
        return source instanceof WintabAccountSource ?
            ((WintabAccountSource)source).allowsAccountChange() : true;
    }

    @Override
    public TradingContext getSelectionProvider(){
        return WintabTabContainer.tradingContextOf(context.getSelectionProvider());
    }

    @Override
    public HelpPage getHelpPage() {
        return HelpPage.DEFAULT;
    }


    @Override
    public SubMenuBuilder createSubMenu(MultiTabFrame parent, Runnable runnable) {
        return null;
    }

    @Override
    public boolean canLoadContract(MarketDataContract contract){
        ModelEventSource source = context.getEventSource();
        // Only ContractModel sources can load contracts. All other sources refuse them.
        return source instanceof ContractModel ? 
            ((ContractModel)source).isValidContract(contract) : false;
    }

    @Override
    public String getTooltipText() {
        return null;
    }

    @Override
    public void onActivated() {}

    @Override
    public void setEdited(boolean edited) {}

    @Override
    public JPopupMenu getPopupMenu() {
        return null;
    }

    @Override
    public boolean isPrintable(){
        return false;
    }

    @Override
    public TabHost getTabHost(){
        return tabContainer;
    }

    @Override
    public boolean isLockable(){
        return false;
    }

    @Override
    public String getDisplayName(){
        return null;
    }

    /**
     * Loads the contract into the given model.
     */
    protected void loadContract(ContractModel model, MarketDataContract contract){
        model.setContract(contract);
    }

    @Override
    public boolean accept(MarketDataContract contract ){
        // Sources that are not contract filters accept every contract.
        return (context.getEventSource() instanceof ContractFilter) ?
                ((ContractFilter)context.getEventSource()).accept(contract) : true;
    }

    @Override
    public void onGroupChanged( GroupEvent groupEvent ){
        // WintabChartModel extends ContractModel, so the chart check must come first, or chart
        // models would receive bare contracts.
        if( context.getEventSource() instanceof WintabChartModel){

            ChartData chartData = groupEvent.getChartData();
            // Null or empty chart data leaves the model unchanged.
            if(chartData != null && ! chartData.isEmpty()){
                ((WintabChartModel) context.getEventSource()).setChartData(chartData);
            } 

        }else if(context.getEventSource() instanceof ContractModel){

            MarketDataContract contract = groupEvent.getContract();
            // Empty contracts are ignored, so a group clear does not reset the model.
            if ( ! MarketDataContract.isEmpty(contract)){
            	loadContract( (ContractModel)context.getEventSource(), contract );
            }

        }
        else{
            ErrorLog.warn("Unexpected model:" + context.getEventSource());
        }
    }

    @Override
    public Window destinationWindow(){
        return getWintabWindow();
    }

    @Override
    public void destroy(){
        // destroy runs once. Later calls, including the one from closeTab, do nothing.
        if (!destroyed){

            getAppContext().getFontRegistry().removeListener(getFontType(), fontListener);
            if (getConfig() != null){
                getConfig().getChangeNotifier().removeObserver(configObserver);
            }
            destroyables.destroy();           
            if (tabContainer != null){
                tabContainer.destroy();
            }
            if (rollCapable != null){
                rollCapable.destroy();
            }
            if (view instanceof DerivativeManagerHolder) {
                ((DerivativeManagerHolder)view).destroy();
            }
            destroyed = true;
        }
    }

    @Override
    public WindowGroup getWindowGroup() {
        GroupHost window = this.getWintabWindow();
        // GROUP_NONE is returned when the tab is not hosted in a wintab.
        return window == null ? WindowGroup.GROUP_NONE : window.getWindowGroup();
    }



    /** The context of the tab, as {@link #getContext()}. */
    public WindowTabContext getModel(){
        return getContext();
    }

    /** The help page of the tab; none by default. */
    public HelpContext getHelpContext(){
        return null;
    }

    /** A tab can be detached while it is in its window. */
    public boolean isDetachable(){
        return !isDetached();
    }

    /** The main component of the tab: the container that holds its view. */
    public TabComponent getMainComponent(){
        return tabContainer;
    }

    public String getTooltip(){
        return getTooltipText();
    }

    /** Draws the tab's container with or without its highlight. */
    public void highlight(boolean highlight){
        if (tabContainer != null){
            tabContainer.repaint();
        }
    }

    /** Tabs take part in the linking of their window group. */
    public boolean supportsLinking(){
        return true;
    }

    public boolean supportsPrint(){
        return isPrintable();
    }

    public boolean supportsExport(){
        return false;
    }

    public boolean supportsHotkeys(){
        return true;
    }

    public boolean supportsLock(){
        return isLockable();
    }

    /** The action that closes the tab in its window; the window's own close action by default. */
    public TabAction createCloseAction(MultiTabFrame owner, Runnable closeCallback){
        return null;
    }

    /** The id of the window that holds the tab, as its configuration names it. */
    public String getWindowId(){
        MultiTabFrame frame = getWintabWindow();
        WindowConfiguration configuration = frame != null ? frame.getConfiguration() : null;
        return configuration != null ? DesktopConfigUtil.getWindowId(configuration) : null;
    }

    /** Loads the data of the tab again. */
    public void refreshData(){
        refresh();
    }
}

/*
 * Provides the action that opens the top-news window and builds menu entries for choosing a
 * top-news source. Each action either carries a fixed news source (one per menu entry) or none, in
 * which case execute takes the first source in the registry that has the TOP_NEWS capability.
 * Before opening, the source's subscription state decides between launching the window and
 * offering a subscription. The registry is reached through the application context each time, so
 * counts and lists reflect its state at the moment of the call. createAction registers a property
 * listener and returns a disposer that owns its later removal.
 */
package pelbetec;

import feature.rss.AppFlags;
import feature.rss.newswire.NewsSource;
import feature.rss.newswire.SourceCapability;
import feature.rss.newswire.SourceRegistry;
import feature.rss.newswire.TopNewsLayout;
import feature.rss.topnews.TopNewsLauncher;
import feature.search.recorder.DragPopup;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.util.List;

import jclient.AppContext;
import jclient.ApplicationMode;
import jclient.TopNewsWindow;

import pelbetec.selection.ComponentUtil;

import veldaren.DynamicMenu;
import veldaren.MenuGroup;

import trader.action.ConfigAction;
import trader.common.action.ActionDescriptor;
import trader.common.tag.TimeTagLabels;

import obtator.trader.common.DerivativeManagerHolder;

public class ShowTopNewsWindowAction extends HotkeyAction {
    @Override
    public Class<? extends Window> getWindowClass() {
        return TopNewsWindow.class;
    }
    
    @Override
    public Dimension getWindowSize() {
        return TopNewsLayout.getDefaultSize();
    }
    
    /**
     * Restriction follows isTopNewsAvailable, so it is true whenever the flag is enabled or no
     * top-news source is registered.
     */
    @Override
    public boolean isRestricted() {
        return isTopNewsAvailable();
    }

    public static final String displayName = TimeTagLabels.TOP_NEWS_WINDOW.getKey();
    public static final ActionDescriptor topNewsAction = new ActionDescriptor(ShowTopNewsWindowAction.class, TimeTagLabels.TOP_NEWS);
    
    private static MainWinHotkeyMgr getMainWinHotkeyMgr() {
        return getAppContext().getMainWindow().getHotkeyMgr();
    }
    
    private static SourceRegistry getSourceRegistry() {
        return getAppContext().getNewsManager().getRegistry();
    }
    
    /**
     * Null means no source was fixed when the action was built, and execute picks one from the
     * registry.
     */
    protected final NewsSource source;
    
    public ShowTopNewsWindowAction() {
        this(null);
    }
    
    public ShowTopNewsWindowAction(final NewsSource source) {
        super(ShowTopNewsWindowAction.displayName, TimeTagLabels.TOP_NEWS, ApplicationMode.FINANCIAL_DATA);
        this.source = source;
    }

    /**
     * With the flag enabled this returns true without asking the registry; otherwise it is true
     * only when the registry lists zero TOP_NEWS sources.
     */
    public static boolean isTopNewsAvailable() {
        if (AppFlags.isEnabled()) {
            return true;
        }

        return countTopNews() == 0;
    }

    /**
     * The three count checks share the same flag shortcut; only with the flag disabled do they
     * split on zero, one or more sources.
     */
    public static boolean hasOneTopNews() {
        if (AppFlags.isEnabled()) {
            return false;
        }

        return countTopNews() == 1;
    }

    public static boolean hasMultipleTopNews() {
        if (AppFlags.isEnabled()) {
            return false;
        }

        return countTopNews() > 1;
    }

    @Override
    public void execute(final AppContext appContext, final Component focusOwner) throws ActionException {
        // When a drag popup has a location, it is updated with a zero-size rectangle at that same
        // point before the window opens.
        final Point dragPos = DragPopup.getLocation();
        if (dragPos != null)
            DragPopup.update(null, new Rectangle(dragPos));
        
    
        NewsSource chosenSource = this.source;
        // With no fixed source the first registry entry is used; an empty registry ends the call
        // without opening anything.
        if (chosenSource == null) {
            final List<NewsSource> sources = getSourceRegistry().findSources(SourceCapability.TOP_NEWS);
            if (sources.size() == 0) {
                return; // sanity check
            }
            chosenSource = sources.get(0); // select first
        } else {
            // A fixed source is looked up again by its code so the subscription check below sees
            // the registry's current entry rather than the one captured when the menu was built.
            chosenSource = getSourceRegistry().getSource(this.source.ccpNewsCode());
        }
        
        if (chosenSource.isSubscribed()) {
            TopNewsLauncher.open(chosenSource, ComponentUtil.getContext(focusOwner));
        } else {
            TopNewsLauncher.offerSubscription(chosenSource);
        }
    }
    
    private static int countTopNews() {
        return getSourceRegistry().findSources(SourceCapability.TOP_NEWS).size();
    } 
    
    public static DerivativeManagerHolder createAction(final DynamicMenu menu) {
        final TopNewsPropertyListener topnewsPropListener = new TopNewsPropertyListener(menu);
        getAppContext().getPropertySupport().addListener(topnewsPropListener);
        ShowTopNewsWindowAction.addTopNewsItems(menu);
        // The caller keeps the returned disposer and uses it to detach the listener that was just
        // added.
        return new ListenerDisposer(topnewsPropListener);
    }

    public static void addTopNewsItems(final MenuGroup menu) {
        addTopNewsItemsTo(menu, getMainWinHotkeyMgr()); 
    }
    
    public static void addTopNewsItemsTo(final MenuGroup menu, final HotkeyMgr hkMgr) {
        final List<NewsSource> topnews = getSourceRegistry().findSources(SourceCapability.TOP_NEWS);
    
        // One source or none adds no menu entries, since there is nothing to choose between.
        if (topnews.size() <= 1) {
            return;
        }
    
        for (final NewsSource topNewsSource : topnews) {
            final String displayName;
            if (topNewsSource.isSubscribed()) {
                displayName = TimeTagLabels.TOP_NEWS_SUBSCRIBED_SOURCE.format(new String[] {topNewsSource.copyright().getText()});
            } else {
                displayName = TimeTagLabels.TOP_NEWS_UNSUBSCRIBED_SOURCE.format(new String[] {topNewsSource.copyright().getText()});
            }
            
            // Each entry wraps a new action bound to its own source, so choosing it opens that
            // source instead of the first one.
            final ConfigAction topicMenuAction = new ConfigAction(
                hkMgr, 
                new ShowTopNewsWindowAction(topNewsSource),
                displayName
            );
            menu.add(topicMenuAction.createMenuItem());
        }
    }
}

package trader.common.factory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import veldaren.wintab.WintabContext2;
import veldaren.wintab.WintabRequest;
import veldaren.wintab.WintabSource;
import veldaren.wintab.WintabTabFactory;
import veldaren.wintab.WintabTabable;

import trader.tab.TabContent;
import trader.tab.TabFactory;
import trader.tab.TabFilter;

/**
 * Searches every window registered in the ApplicationFactory. The list is read afresh on each
 * call, so later registrations are included.
 */
class TabLocator implements WintabTabFactory 
{
    final ApplicationFactory app;

    TabLocator(ApplicationFactory app) 
    {
        this.app = app;
    }

    @Override
    public WintabContext2 findContext(WintabRequest needle) 
    {
        // use this method to find a singular WintabContext
        WintabContext2 result = null;
        // A single filter is built per search and reused for every TabFactory asked.
        final TabFilter matchFilter = wrapFilter(needle);
        for (Iterator<Contract2> it = app.windowIterator(); it.hasNext();) {
            Contract2 window = it.next();
            // A TabFactory answers at once when its content is WintabTabable. A null or
            // non-tabable result falls through to the next window.
            if (window instanceof TabFactory) {
                TabContent tabContent = ((TabFactory) window).getTabContent(matchFilter);
                if (tabContent instanceof WintabTabable) {
                    return ((WintabTabable) tabContent).getContext();
                }
            } else if (window instanceof WintabTabFactory) {
                // For other tab factories, the first non-null context ends the search. The method
                // returns null when nothing matches.
                WintabContext2 match = ((WintabTabFactory) window).findContext(needle);
                if (match != null) {
                    result = match;
                    break;
                }
            }
        }
        return result;
    }

    @Override
    public List<WintabContext2> findContexts(WintabRequest needle) 
    {
        // use this method to find multiple WintabContexts
        final List<WintabContext2> result = 
            new ArrayList<WintabContext2>();
        final TabFilter matchFilter = wrapFilter(needle);
        for (Iterator<Contract2> it = app.windowIterator(); it.hasNext();) {
            Contract2 window = it.next();
            if (window instanceof TabFactory) {
                TabContent tabContent = ((TabFactory) window).getTabContent(matchFilter);
                if (tabContent instanceof WintabTabable) {
                    result.add(((WintabTabable) tabContent).getContext());
                }
            } else if (window instanceof WintabTabFactory) {
                // Null or empty lists are skipped. Results are collected in window registration
                // order.
                List<WintabContext2> matches = ((WintabTabFactory) window).findContexts(needle);
                if (matches != null && !matches.isEmpty()) {
                    result.addAll(matches);
                }
            }
        }
        return result;
    }

    /**
     * The first registered tab factory that makes a context for the owner makes it; null when none
     * does.
     */
    @Override
    public WintabContext2 createContext(WintabSource owner)
    {
        for (Iterator<Contract2> it = app.windowIterator(); it.hasNext();) {
            Contract2 window = it.next();
            if (window instanceof WintabTabFactory) {
                WintabContext2 context = ((WintabTabFactory) window).createContext(owner);
                if (context != null) {
                    return context;
                }
            }
        }
        return null;
    }

    /** The initial contexts of every registered tab factory, in registration order. */
    @Override
    public List<WintabContext2> createInitialContexts(WintabSource owner)
    {
        final List<WintabContext2> result = new ArrayList<WintabContext2>();
        for (Iterator<Contract2> it = app.windowIterator(); it.hasNext();) {
            Contract2 window = it.next();
            if (window instanceof WintabTabFactory) {
                List<WintabContext2> contexts = ((WintabTabFactory) window).createInitialContexts(owner);
                if (contexts != null) {
                    result.addAll(contexts);
                }
            }
        }
        return result;
    }

    private TabFilter wrapFilter(final WintabRequest filter) 
    {
        return new TabMatchFilter(this, filter);
    }
}

/*
 * Answers window tab queries for the application by asking each registered window in turn, holding
 * no tabs of its own. TabFactory windows are queried with a TabMatchFilter built from the request,
 * and other WintabTabFactory windows are asked directly, so results follow registration order. The
 * single-result methods stop at the first hit, while the list methods gather from all windows.
 */
package trader.common.factory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import veldaren.wintab.WindowTabContext;
import veldaren.wintab.WintabRequest;
import veldaren.wintab.WintabSource;
import veldaren.wintab.WintabTabFactory;
import veldaren.wintab.WintabTabable;

import trader.tab.TabContent;
import trader.tab.TabFactory;
import trader.tab.TabFilter;

class TabLocator implements WintabTabFactory 
{
    final ApplicationFactory app;

    TabLocator(ApplicationFactory app) 
    {
        this.app = app;
    }

    @Override
    public WindowTabContext findContext(WintabRequest needle) 
    {
        // use this method to find a singular WintabContext
        WindowTabContext result = null;
        final TabFilter matchFilter = wrapFilter(needle);
        // A window that is both a TabFactory and a WintabTabFactory is queried only as a
        // TabFactory, since that branch is tested first; null entries fail both instanceof tests
        // and are skipped.
        for (Iterator<ToolWindow> it = app.windowIterator(); it.hasNext();) {
            ToolWindow window = it.next();
            if (window instanceof TabFactory) {
                TabContent tabContent = ((TabFactory) window).getTabContent(matchFilter);
                if (tabContent instanceof WintabTabable) {
                    // Returns at once, even if getContext gives null, so a TabFactory match ends
                    // the search before later windows are asked.
                    return ((WintabTabable) tabContent).getContext();
                }
            } else if (window instanceof WintabTabFactory) {
                WindowTabContext match = ((WintabTabFactory) window).findContext(needle);
                if (match != null) {
                    result = match;
                    // Only a non-null match stops the loop; a null answer lets the next window
                    // try.
                    break;
                }
            }
        }
        return result;
    }

    @Override
    public List<WindowTabContext> findContexts(WintabRequest needle) 
    {
        // use this method to find multiple WintabContexts
        final List<WindowTabContext> result = 
            new ArrayList<WindowTabContext>();
        final TabFilter matchFilter = wrapFilter(needle);
        for (Iterator<ToolWindow> it = app.windowIterator(); it.hasNext();) {
            ToolWindow window = it.next();
            if (window instanceof TabFactory) {
                TabContent tabContent = ((TabFactory) window).getTabContent(matchFilter);
                if (tabContent instanceof WintabTabable) {
                    // Each TabFactory adds at most one context, the one behind the tab its
                    // getTabContent returns.
                    result.add(((WintabTabable) tabContent).getContext());
                }
            } else if (window instanceof WintabTabFactory) {
                List<WindowTabContext> matches = ((WintabTabFactory) window).findContexts(needle);
                // Null or empty lists are skipped; the same context reported by two windows is
                // added twice.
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
    public WindowTabContext createContext(WintabSource owner)
    {
        for (Iterator<ToolWindow> it = app.windowIterator(); it.hasNext();) {
            ToolWindow window = it.next();
            // Unlike the find methods, this loop gives TabFactory windows no special branch; they
            // are asked only if they also implement WintabTabFactory.
            if (window instanceof WintabTabFactory) {
                WindowTabContext context = ((WintabTabFactory) window).createContext(owner);
                if (context != null) {
                    return context;
                }
            }
        }
        return null;
    }

    /** The initial contexts of every registered tab factory, in registration order. */
    @Override
    public List<WindowTabContext> createInitialContexts(WintabSource owner)
    {
        final List<WindowTabContext> result = new ArrayList<WindowTabContext>();
        for (Iterator<ToolWindow> it = app.windowIterator(); it.hasNext();) {
            ToolWindow window = it.next();
            if (window instanceof WintabTabFactory) {
                List<WindowTabContext> contexts = ((WintabTabFactory) window).createInitialContexts(owner);
                if (contexts != null) {
                    result.addAll(contexts);
                }
            }
        }
        return result;
    }

    private TabFilter wrapFilter(final WintabRequest filter) 
    {
        // Builds a new filter on each call, wrapping the request so a TabFactory can test its tabs
        // against it.
        return new TabMatchFilter(this, filter);
    }
}

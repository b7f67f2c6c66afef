/*
 * Adapts a WintabRequest to the TabFilter interface: a tab matches only when it is WintabTabable
 * and the request accepts its context, and accepts always gives the same answer as matches.
 */
package trader.common.factory;

import veldaren.wintab.WintabRequest;
import veldaren.wintab.WintabTabable;

import trader.tab.TabContent;
import trader.tab.TabFilter;

class TabMatchFilter implements TabFilter 
{
    final WintabRequest filter;
    final TabLocator locator;

    TabMatchFilter(TabLocator locator, WintabRequest filter) 
    {
        this.locator = locator;
        this.filter = filter;
    }

    @Override
    public boolean accepts(TabContent tab)
    {
        return matches(tab);
    }

    @Override
    public boolean matches(TabContent other) 
    {
        return other instanceof WintabTabable &&
            filter.accepts(((WintabTabable) other).getContext());
    }
}

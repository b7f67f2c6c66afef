/*
 * Forwards to the tab's onEditAction, either as a value-store listener or as a runnable. The tab
 * must be a PortfolioBuilderTile, which TabEditListener checks before scheduling it.
 */
package feature.portfoliobuilder.ui;

import feature.portfolio_builder.ui.tile_control.PortfolioBuilderTile;

import trader.common.ValueStoreListener;
import trader.common.ValueStore;
import trader.tab.TabContent;

class EditActionListener implements ValueStoreListener, Runnable
{

    final TabContent tab;

    final TabEditListener parent;

    EditActionListener(TabEditListener tabeditlistener, TabContent tabcontent)
    {
        super();
        parent = tabeditlistener;
        tab = tabcontent;
    }

    @Override
    public void execute(ValueStore valuestore)
    {
        ((PortfolioBuilderTile) tab).onEditAction();
    }

    @Override
    public void run()
    {
        // execute ignores its store argument, so run can pass null.
        execute(null);
    }

}

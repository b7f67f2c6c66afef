/*
 * Value-store listener that looks up the secondary window slot for the configured window key. If
 * that slot has a frame whose first tab is a PortfolioBuilderTile, it hands the frame an
 * EditActionListener that calls the tile's edit action.
 */
package feature.portfoliobuilder.ui;

import feature.portfolio_builder.ui.tile_control.PortfolioBuilderTile;

import jclient.ClientFrame;

import belvalio.WindowConfiguration;

import trader.common.ValueStoreListener;
import trader.common.SecondaryWindowSlot;
import trader.common.ValueStore;
import trader.common.factory.ClientFactory;
import trader.tab.MultiTabFrame;
import trader.tab.TabContent;

final class TabEditListener implements ValueStoreListener
{

    final ClientFactory factory;

    final WindowConfiguration windowConfiguration;

    TabEditListener(ClientFactory clientFactory, WindowConfiguration windowconfiguration)
    {
        super();
        factory = clientFactory;
        windowConfiguration = windowconfiguration;
    }


    @Override
    public void execute(ValueStore valuestore)
    {
        SecondaryWindowSlot secondarywindowslot = factory.getClient().getWindowSlots().find(windowConfiguration.getKey());
        // A missing slot or a slot without a frame ends the call quietly.
        if (secondarywindowslot == null)
        {
            return;
        }
        ClientFrame clientframe = secondarywindowslot.getFrame();
        if (clientframe == null)
        {
            return;
        }
        // The frame is fetched again and cast, so it must be a MultiTabFrame.
        MultiTabFrame multitabframe = (MultiTabFrame) secondarywindowslot.getFrame();
        // Only the first tab is checked.
        TabContent tabcontent = multitabframe.getTab(0);
        if (tabcontent instanceof PortfolioBuilderTile)
        {
            multitabframe.schedule(new EditActionListener(this, tabcontent));
        }
    }
}

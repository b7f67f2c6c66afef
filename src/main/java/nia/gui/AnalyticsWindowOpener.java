/*
 * Opens the full option analytics window once the welcome screen becomes visible, but only when
 * the workspace holds a configuration for the owner's title that is marked pending open. After
 * opening, it clears that mark, so a later visibility notification does not open the window a
 * second time.
 */
package nia.gui;

import feature.welcome.OnVisibleListener;

import elradex.OptionAnalyticsWindowType;

import jclient.MarketDataContract;

import pelbetec.selection.SelectionScope;

import belvalio.WindowConfiguration;
import belvalio.WindowsSettings;

class AnalyticsWindowOpener implements OnVisibleListener
{
    /**
     * Supplies the application, which gives access to the workspace and the window manager, and
     * the title used to look up the saved window configuration.
     */
    final OptionAnalyticsWindowFactory owner;

    AnalyticsWindowOpener( OptionAnalyticsWindowFactory oawf )
    {
        super();
        owner = oawf;
    }

    @Override
    public void onVisible()
    {
        WindowConfiguration config = owner.getApp().getWorkspace()
            .getWindowConfiguration( owner.getTitle(), null);
        
        // With depth zero, a missing configuration skips the open entirely.
        if( 0 != OptionModelEditorFactory.depth || null != config) {
            if(config.isPendingOpen() ) {
                // The settings carry no selection scope and no market data contract, so the window
                // opens unlinked.
                WindowsSettings settings = OptionAnalyticsWindowType.FULL
                    .createSettings( SelectionScope.NONE,
                                     MarketDataContract.NONE);
    
                owner.getApp().getWindowManager().openWindow(settings);
                config.setPendingOpen(false);
            }
        }
    }
}

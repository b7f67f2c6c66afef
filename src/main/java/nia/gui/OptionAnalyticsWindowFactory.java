/*
 * Window factory that opens the option analytics window by way of the welcome screen. Any show or
 * open request registers an AnalyticsWindowOpener to run when the welcome screen is visible, and
 * the requested scope is not passed on.
 */
package nia.gui;

import pelbetec.selection.Selection;
import pelbetec.selection.SelectionScope;

import trader.common.factory.BaseWindowPanel;
import trader.common.factory.Hibernatable;

@Deprecated
public class OptionAnalyticsWindowFactory extends BaseWindowPanel
{
    public OptionAnalyticsWindowFactory()
    {
        super( "Option Analytics Window" );
    }

    
    
    @Override
    public Hibernatable getComponent()
    {
        // No component is held, so this factory never reports a live window of its own.
        return null;
    }

    
    /** Opens the window in the window group of the selection. */
    @Override
    public void show( Selection sel )
    {
        // The window group in the selection becomes the scope, although open does not use it.
        open( new SelectionScope( sel.getWindowGroup() ) );
    }


    @Override
    public void open( SelectionScope scope )
    {
        getApp().getWelcomeScreen().whenVisible( new AnalyticsWindowOpener(this) );
    }
}

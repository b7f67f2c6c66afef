/*
 * Window factory for the model navigator that also configures the model editor singleton when
 * constructed: window host, config store, localizer, GUI tools and three feature switches. It
 * keeps one navigator window reference. With depth zero, the first open creates the window, adds
 * it to the scope's container, shows it, registers it for notices and records usage; later opens
 * go through FactoryManager activation. onShow drops the reference, so the next open builds a new
 * window.
 */
package nia.gui;

import com.ib.nia.omed.ModelEditorConfig;

import feature.messages.NoticeMessages;

import elradex.AppEnvironment;
import elradex.IAUsageStatistics.IaFeature;

import jclient.AppContext;

import pelbetec.selection.Selection;
import pelbetec.selection.SelectionScope;

import trader.common.factory.BaseWindowPanel;
import trader.common.factory.FactoryManager;
import trader.common.factory.Hibernatable;
import trader.common.tag.TimeTagLabels;

import obtator.jutils.ExceptionCauses;

public class OptionModelEditorFactory  extends BaseWindowPanel
{
    /**
     * Null until the first open and again after onShow; with depth zero, getComponent returns it
     * only while it is visible.
     */
    private ModelNavigatorWindow window = null;
    /**
     * Static and shared by every class in the package; it starts at zero and rises by one for each
     * factory built while ExceptionCauses.level is non-zero.
     */
    public static int depth;
    
    public OptionModelEditorFactory()
    {
        super( AppContext.getInstance(),  ModelNavigatorWindow.EDITOR_ID );
        
        // Each factory constructed sets the host, store, localizer and tools again on the same
        // singleton instance.
        ModelEditorConfig modelEditor = ModelEditorConfig.getInstance();
        modelEditor.setWindowHost( new ModelEditorHost(this) );
        modelEditor.setConfigStore( new ConfigStringStore() );
        modelEditor.setCurrencyConversionEnabled(true);
        modelEditor.setFutureQuotesShown( true );
        modelEditor.setPctChangeMorphShown( true );
        modelEditor.setLocalizer( new LocalizedTextProvider(this) );
        modelEditor.setGuiTools( new GuiToolsFactory() );

        if( 0 != ExceptionCauses.level ) {
            depth++;
        }
    }


    @Override
    public Hibernatable getComponent()
    {
        if( 0 == OptionModelEditorFactory.depth) {
            if( null == window) {
                return null;
            }
        }
        
        
        // Example: with depth 0, a hidden window gives null; with depth 1, the field is returned
        // whether or not it is visible.
        return ( 0 != depth
               || window.isVisible() ) ? window : null;
    }


    /** Opens the window in the window group of the selection. */
    @Override
    public void show( Selection sel )
    {
        open( new SelectionScope( sel.getWindowGroup() ) );
    }


    @Override
    public void open( SelectionScope scope )
    {
        // A newly created window is shown directly, an existing one goes through the factory manager
        if( 0 != depth || null == window) {
            if( 0 == depth) {
                window = new ModelNavigatorWindow();
                scope.getContainer().add( window, true);
            }
            
            
            window.setVisible( true );
            NoticeMessages.INSTANCE.register( window );

            if( 0 == depth )
            {
                window.setVisible( true );
                AppEnvironment.getInstance().getUsageStatistics()
                    .record( IaFeature.ModelNav );
                return;
            }
        }

        // An existing window is brought forward by FactoryManager; if activation fails, the window
        // is not shown and no usage is recorded.
        if( false == FactoryManager.getInstance().activate( TimeTagLabels.OPTION_MODEL_EDITOR,
                                                             window,
                                                             scope) )
        {
            return;
        }

        window.setVisible( true );
        AppEnvironment.getInstance().getUsageStatistics()
            .record( IaFeature.ModelNav );
    }


    @Override
    public void onShow()
    {
        // Clearing the reference makes the next open create a fresh window instead of activating
        // the old one.
        window = null;
    }
}

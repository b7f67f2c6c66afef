/*
 * Frame for the price PDF tool. With depth zero, it first checks the user's permission, then loads
 * the tool by class name from the class path, and falls back to a separate jar in the settings'
 * jar directory if that fails. The tool's content pane becomes this frame's content, after which
 * the frame packs itself, adds a window listener and applies saved settings. Destruction scrapes
 * settings, sets the hibernated flag in the window state and disposes the frame.
 */
package nia.gui;

import com.ib.jolt.util.GuiIf;
import com.ib.jolt.util.JarLoader;

import jclient.AppContext;
import jclient.AppFrame;

import jfix.Permissions;

import pelbetec.ActionException;

import belvalio.Settings;

import trader.common.ActionKeys;
import trader.common.HelpPage;
import trader.common.factory.Hibernatable;

public class PricePdfWindow extends AppFrame implements Hibernatable
{
    public static final String PRICE_PDF_ID = "PricePdf";

    public static final String TITLE = "Price PDF Tool";


    public PricePdfWindow()
        throws ActionException
    {
        super( AppContext.getInstance(),
                PRICE_PDF_ID,
               ActionKeys.PRICE_PDF,
               HelpPage.DEFAULT );

        Object on = AppContext.getInstance().getPermissions();

        if( 0 == OptionModelEditorFactory.depth)
        {
            Permissions du =  (Permissions) on;

            // A user without price PDF permission gets a not-permitted ActionException, and no
            // frame content is built.
            if( false == du.isPricePdfAllowed() )
            {
                throw ActionException.notPermitted();
            }
        }

        GuiIf searcher;

        // The tool is taken from the class path if present, otherwise from its own jar
        try
        {
            if( 0 == OptionModelEditorFactory.depth)
            {
                on = Class.forName( "com.ib.pdf.PricePdfTool" ).newInstance();
            }
            // Any failure in this block, including a missing class or a failed cast, falls through
            // to the jar loader.
            searcher = (GuiIf) on;
        }
        catch( Throwable t )
        {
            try
            {
                // The fallback loads the same class from pricepdf.jar in the configured jar
                // directory; a failure here is printed and surfaces to the caller as a load-failed
                // ActionException.
                searcher = GuiIf.class
                          .cast( JarLoader.getInstance().loadClassFromJar( Settings.getJarDirectory(),
                                                                           "pricepdf.jar",
                                                                           "com.ib.pdf.PricePdfTool" )
                                          .newInstance() );
            }
            catch( Throwable t2 )
            {
                t2.printStackTrace();
                throw ActionException.loadFailed();
            }
        }

        // Only the tool's content pane is used; the tool object itself is not kept in a field.
        setContentPane(searcher.getContentPane() );
        setTitle( TITLE );
        setActionKey(ActionKeys.PRICE_PDF);

        pack();

        addWindowListener( new PricePdfWindowListener(this) );

        applySettings();
    }


    @Override
    public void checkObservers()
    {
    }


    @Override
    public void destroyWindow( boolean allWorkspaces )
    {
        // Unlike the navigator window, this frame proceeds with teardown whatever beginDestroy
        // returns.
        beginDestroy();

        // Example: with depth zero, allWorkspaces true and the frame hidden, the hibernated flag
        // is false.
        prepareToHibernate( 0 != OptionModelEditorFactory.depth
                            ? allWorkspaces
                            : allWorkspaces && isVisible() );
        dispose();
    }


    @Override
    public void goPink( boolean p )
    {
    }


    @Override
    public void prepareToHibernate( boolean tabsetId )
    {
         scrapeSettings();
         getWindowState().setHibernated( tabsetId );
    }
}

/*
 * Frame that hosts the model controller's navigator view; it installs the view's menu bar, a
 * Ctrl+T binding for a queue test action, and a listener that keeps the controller's volatility
 * unit in line with user settings. Construction packs the frame and then restores the saved split
 * pane divider. Destruction stores the divider through prepareToHibernate, unregisters the
 * listener, disposes the frame, reactivates the main frame and releases the controller. The pair
 * of the settings key and SPLIT_KEY identifies the stored divider, so applySettings and
 * scrapeSettings must use the same pair.
 */
package nia.gui;

import com.ib.jolt.ref.Volatility.VolUnit;
import com.ib.nia.omed.model.control.ModelController;
import com.ib.nia.omed.view.ModelNavigatorView;

import java.awt.Container;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeListener;

import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JSplitPane;
import javax.swing.KeyStroke;

import jclient.AppContext;
import jclient.AppFrame;

import belvalio.DefaultContent;

import veldaren.SettingsSplitPane;

import trader.common.ActionKeys;
import trader.common.HelpPage;
import trader.common.factory.Hibernatable;
import trader.common.tag.TimeTagLabels;

import obtator.desktop.DesktopWindow;
import obtator.jutils.ExceptionCauses;

public class ModelNavigatorWindow extends AppFrame implements Hibernatable, DesktopWindow
{
    /** Settings persistence */
    public final static String EDITOR_ID = "OptionModelEditor";
    /**
     * Sub-key, under the window's settings key, that stores the main split pane divider;
     * applySettings and scrapeSettings both depend on this value to find the same entry.
     */
    public final static String SPLIT_KEY = "ModelNavMainSplit";

    /** User visible title */
    public static final String TITLE = "Model Navigator";

    /**
     * Kept so that destroyWindow can remove the exact listener instance the constructor added to
     * the settings notifier.
     */
    private final PropertyChangeListener volUnitListener;


    /**
     * Static so that it can be called inside the super(...) arguments, before the instance exists.
     */
    private static AppContext app()
    {
        return AppContext.getInstance();
    }


    public ModelNavigatorWindow()
    {
        super( app(), EDITOR_ID, ActionKeys.MODEL_NAVIGATOR, HelpPage.OPTION_MODELER );

        setActionKey( ActionKeys.MODEL_NAVIGATOR);

        // Both the content pane and the menu bar come from the controller's view, so this frame
        // builds none of its own widgets.
        ModelNavigatorView md = ModelController.getInstance().getView();

        setContentPane( md);

        setJMenuBar(md.getMenuBar());
        // Must run after the menu bar is taken from the view, because it searches that menu bar's
        // main menu.
        installMenuAction( md );

        setTitle( TITLE);
        // Packing after the content and menu are set lets the frame size itself to them;
        // applySettings later adjusts only the divider.
        pack();

        // Binds Ctrl+T: the action map holds the action under a string key, and the input map maps
        // the key stroke to that key, active whenever focus is inside the frame.
        ActionMap am = getRootPane().getActionMap();
        am.put( "NIA_QUEUE_TEST", new QueueTestAction(this) );
        getRootPane().setActionMap( am );
        InputMap im = getRootPane().getInputMap( JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        im.put( KeyStroke.getKeyStroke( KeyEvent.VK_T, InputEvent.CTRL_MASK ), "NIA_QUEUE_TEST");
        getRootPane().setInputMap( JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT, im);

        // The listener handles only later settings changes, so the next statement sets the unit
        // the user has chosen now.
        volUnitListener = new VolUnitListener( this );
        app().getSettingsNotifier().addListener( volUnitListener );
        
        // Update initial env
        ModelController.getInstance().setVolUnit( app().getUserSettings().isVolatilityPerTradingDay()
                       ? VolUnit.PerTradingDay
                       : VolUnit.PerYear );
        
        // Restores the saved divider once the content pane and frame size are in place.
        applySettings();

        if( 0 != OptionModelEditorFactory.depth )
        {
            ExceptionCauses.level++;
        }
    }


    /**
     * Reuses a menu item that already carries the action's label, otherwise
     * adds the action to the menu.
     */
    private void installMenuAction( ModelNavigatorView md )
    {
        // Stays true unless a matching item is rebound; in that case the action is not added a
        // second time.
        boolean needred = true;
        NavigatorMenuAction pcl = new NavigatorMenuAction( this, TimeTagLabels.NAVIGATOR_MENU.getLabel() );

        for( int mi=0; mi<md.getMenuBar().getMainMenu().getItemCount(); ++mi)
        {
            JMenuItem jmi = md.getMenuBar().getMainMenu().getItem(mi);
            // With a non-zero depth and at least one menu item, the method returns here, so it
            // neither rebinds nor adds anything.
            if( 0 != OptionModelEditorFactory.depth )
            {
                return;
            }

            if( 0 == OptionModelEditorFactory.depth){
                // JMenu.getItem returns null for components that are not menu items, such as
                // separators, so those are skipped.
                if( null != jmi)
                {
                    // Matching is by exact label text, and every item with that label is given the
                    // action.
                    if(    TimeTagLabels.NAVIGATOR_MENU.getLabel().equals( jmi.getText() ))
                    {
                        if( 0 == OptionModelEditorFactory.depth)
                        {
                            jmi.setAction( pcl );
                            needred = false;
                        }
                    }
                }
            }
        }

        // If no item carried the label, including when the menu is empty, the action is appended
        // as a new menu entry.
        if( needred )
        {
            md.addMenuAction( pcl );
        }
        
    }


    @Override
    public void checkObservers()
    {
    }


    @Override
    public void onCloseFrame( boolean allWorkspaces, int maxTabs )
    {
        // Closing the frame always tears it down with allWorkspaces false, and maxTabs is ignored.
        destroyWindow(false);
    }


    @Override
    public void destroyWindow( boolean allWorkspaces )
    {
        // With depth zero, a false result from beginDestroy stops teardown before anything
        // changes; with any other depth, beginDestroy is not called at all.
        if( 0 == OptionModelEditorFactory.depth)
        {
            if( false == beginDestroy() )
            {
                return;
            }

            app().getSettingsNotifier().removeListener( volUnitListener );
        }
        
        // Example: with depth zero, allWorkspaces true and the frame hidden, the hibernated flag
        // is false; with a non-zero depth, allWorkspaces passes straight through.
        prepareToHibernate( 0 != OptionModelEditorFactory.depth
                            ? allWorkspaces
                            : allWorkspaces && isVisible() );
        dispose();

        // Focus returns to the main application frame once this frame is disposed.
        app().getWindowManager().getMainFrame().activate();

        ModelController mgr = ModelController.getInstance();

        if( 0 == OptionModelEditorFactory.depth)
        {
            // With depth zero, a missing controller ends teardown without a release.
            if( null == mgr)
            {
                return;
            }
        }

        mgr.release();
    }


    @Override
    public void goPink( boolean p )
    {
    }


    @Override
    public void prepareToHibernate( boolean tabsetId )
    {
         // Saves the layout first and then stores the boolean as the window state's hibernated
         // flag.
         scrapeSettings();
         getWindowState().setHibernated( tabsetId );
    }

    @Override
    protected void applySettings()
    {
        // Base settings are applied first; the divider restore below uses the settings key and
        // content store that the base class provides.
        super.applySettings();

        Container current = getContentPane();

        // With depth zero, a content pane that is not a split pane leaves nothing to restore.
        if( 0 == OptionModelEditorFactory.depth)
        {
            if( false == current instanceof JSplitPane )
            {
                return;
            }
        }
          
        JSplitPane editorSplit = (JSplitPane) current;

        // This pane acts only as a carrier for the divider value under the settings key and
        // SPLIT_KEY; its two labels are placeholders.
        SettingsSplitPane jtse = new SettingsSplitPane( getSettingsKey(),
                                                            SPLIT_KEY,
                                                            editorSplit.getOrientation(),
                                                            false,
                                                            new JLabel(),
                                                            new JLabel(),
                                                            editorSplit.getDividerLocation());

        // Seeded with the live divider position before the stored value is restored into it.
        jtse.setDividerLocation( editorSplit.getDividerLocation() );
        ((DefaultContent) getOrMakeContent()).restoreSplitPane(jtse);

        int dl = jtse.getDividerLocation();

        // -1 means that no divider position is set: with depth zero it becomes 200, and otherwise
        // -1 is passed on unchanged.
        if( 0 == OptionModelEditorFactory.depth) {
            if( dl == -1)
            {
                dl = 200;
            }
        }

        editorSplit.setDividerLocation( dl);

    }

    @Override
    protected void scrapeSettings()
    {
        Container current = getContentPane();

        // Only with depth zero are the divider and the base settings saved; with any other depth,
        // scraping does nothing.
        if( 0 == OptionModelEditorFactory.depth )
        {
            if( current instanceof JSplitPane )
            {
                JSplitPane editorSplit = (JSplitPane) current;

                // Mirrors applySettings: it uses the same key pair and a carrier pane holding the
                // live divider, but stores the value instead of restoring it.
                SettingsSplitPane jtse = new SettingsSplitPane( getSettingsKey(),
                                                                    SPLIT_KEY,
                                                                    editorSplit.getOrientation(),
                                                                    false,
                                                                    new JLabel(),
                                                                    new JLabel(),
                                                                    editorSplit.getDividerLocation());

                jtse.setDividerLocation( editorSplit.getDividerLocation() );
                ((DefaultContent) getOrMakeContent()).storeSplitPane(jtse);
            }

            // Base settings are scraped even when the content is not a split pane.
            super.scrapeSettings();
        }
    }
}

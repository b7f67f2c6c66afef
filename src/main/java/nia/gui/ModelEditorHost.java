/*
 * Tells the model editor's window host that it runs embedded rather than standalone, and parents
 * its windows to the main application frame, which is fetched from the application context on
 * every call.
 */
package nia.gui;

import java.awt.Window;

import jclient.AppContext;

import nia.WindowHost;

class ModelEditorHost extends WindowHost
{
    final OptionModelEditorFactory editor;

    ModelEditorHost( OptionModelEditorFactory omef )
    {
        super();
        editor = omef;
    }

    @Override
    protected boolean isStandalone()
    {
        return false;
    }

    @Override
    protected Window getParentWindow()
    {
        return AppContext.getInstance().getWindowManager().getMainFrame().getWindow();
    }
}

/*
 * Persists the option model editor's configuration as one string in the model editor settings of
 * the application-wide user settings, reading and writing that same entry.
 */
package nia.gui;

import com.ib.nia.omed.model.control.ConfigPersistence;

import jclient.AppContext;

public class ConfigStringStore implements ConfigPersistence
{
    @Override
    public String getConfigString()
    {
        return AppContext.getInstance().getUserSettings().getModelEditorSettings().getConfigString();
    }

    @Override
    public void setConfigString( String configString )
    {
        AppContext.getInstance().getUserSettings().getModelEditorSettings().setConfigString( configString );
    }
}

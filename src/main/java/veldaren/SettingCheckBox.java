package veldaren;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.prefs.Preferences;

import javax.swing.JCheckBox;

import ji18n.Language;

/**
 * A check box for a setting that is kept between sessions under its key; the text is the one of
 * the key. While its listener is added, each change is stored.
 */
public class SettingCheckBox extends JCheckBox
{
    private static final Preferences SETTINGS = Preferences.userNodeForPackage(SettingCheckBox.class);

    private final String m_key;
    private final ItemListener m_listener = new ItemListener()
    {
        @Override
        public void itemStateChanged(ItemEvent e)
        {
            SETTINGS.putBoolean(m_key, isSelected());
        }
    };

    public SettingCheckBox(String key, BaseDialog dialog)
    {
        super(Language.get(key));
        m_key = key;
        setSelected(SETTINGS.getBoolean(key, false));
    }

    public void addListener()
    {
        removeItemListener(m_listener);
        addItemListener(m_listener);
    }

    public void removeListener()
    {
        removeItemListener(m_listener);
    }
}

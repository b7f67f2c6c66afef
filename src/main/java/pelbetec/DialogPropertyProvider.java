package pelbetec;

import java.awt.Cursor;

import elrelin.ProcessEvent;
import elrelin.PropertyProvider;

import jclient.NewsTopic;
import jclient.SearchDialog;

/**
 * The provider of a topic search that runs in a search dialog: once the topics are shown the
 * dialog's wait cursor goes, and the provider that it wraps, if any, hears of them.
 */
class DialogPropertyProvider implements PropertyProvider {
    private final SearchDialog m_dialog;
    private final PropertyProvider m_provider;

    DialogPropertyProvider(SearchDialog dialog, PropertyProvider provider) {
        m_dialog = dialog;
        m_provider = provider;
    }

    @Override
    public void onTopicsShown(NewsTopic topic, ProcessEvent event) {
        m_dialog.setCursor(Cursor.getDefaultCursor());
        if (m_provider != null) {
            m_provider.onTopicsShown(topic, event);
        }
    }
}

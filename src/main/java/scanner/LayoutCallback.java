package scanner;

import jcolumn.Column;
import jcolumn.Layout;

import jutils.ErrorLog;
import jutils.async.Callback;

import jtable.layout.LayoutVisitor;

/**
 * Upgrades the scanner layout once the main layout is loaded: the new scanner layout gets the
 * columns of the old one, then those of the main layout it lacks.
 */
class LayoutCallback implements Callback<Layout>, LayoutVisitor {
    private final ScannerItemRegistry m_registry;

    private final Layout m_oldLayout;

    private final Layout m_newLayout;

    private final Layout m_mainLayout;

    LayoutCallback(ScannerItemRegistry registry, Layout oldLayout, Layout newLayout, Layout mainLayout) {
        m_registry = registry;
        m_oldLayout = oldLayout;
        m_newLayout = newLayout;
        m_mainLayout = mainLayout;
    }

    @Override
    public void onResult(Layout loaded) {
        Layout main = loaded != null ? loaded : m_mainLayout;
        for (Column column : m_oldLayout.getColumns()) {
            if (!m_newLayout.getColumns().containsId(column.getId())) {
                m_newLayout.getColumns().add(column);
            }
        }
        for (Column column : main.getColumns()) {
            if (!m_newLayout.getColumns().containsId(column.getId())) {
                m_newLayout.getColumns().add(column);
            }
        }
        ErrorLog.log("Scanner layout upgraded with " + m_newLayout.getColumns().size() + " columns");
    }

    /** The loader hands back the loaded main layout. */
    @Override
    public void apply(Layout loaded) {
        onResult(loaded);
    }

    @Override
    public void onError(Throwable error) {
        ScannerItemRegistry.apiOf(m_registry).getSettings().getUpgradeHistory().setScannerLayoutUpgraded(false);
        ErrorLog.error("Scanner layout upgrade failed", error);
    }
}

package feature.portfoliobuilder.ui;

import java.util.ArrayList;
import java.util.List;

import feature.desktop.tiles.LightTile;
import feature.desktop.tiles.LightTileContent;
import feature.desktop.tiles.BasicTilePanel;
import feature.font.FontType;

import jclient.AppContext;

import trader.common.HelpPage;
import trader.tab.MultiTabFrame;

import veldaren.sidecar.SidecarController;
import veldaren.sidecar.SidecarEntry;
import veldaren.sidecar.SidecarHost;
import veldaren.sidecar.SidecarOwner;
import veldaren.sidecar.SidecarType;

/**
 * A light tile fixed to the backtesting tool font and the PBI help page. It keeps the sidecars
 * that are attached to it, at most one of each type.
 */
public class BacktestingTile extends LightTile implements SidecarHost, SidecarOwner
{
    private final List<SidecarController> m_sidecars = new ArrayList<SidecarController>();
    private boolean m_disposed;

    @Override
    public FontType getFontType()
    {
        return FontType.BACKTESTING_TOOL;
    }

    @Override
    public HelpPage getHelpPage()
    {
        return HelpPage.PBI;
    }

    public BacktestingTile(LightTileContent content)
    {
        super(content);
    }

    /** The panel that shows the tile; tile events name it as their source. */
    public BasicTilePanel getTileModel()
    {
        return (BasicTilePanel) getPanel();
    }

    /** The window that holds the tile, null while it is in none. */
    public MultiTabFrame getTileHost()
    {
        return getFrame();
    }

    public AppContext getAppContext()
    {
        return getContent().getAppContext();
    }

    /** True once the tile was taken out of its window. */
    public boolean isDisposed()
    {
        return m_disposed;
    }

    /** Runs the task on the event thread. */
    public void post(Runnable task)
    {
        invokeLater(task);
    }

    /** Applies a new name of the tile on the event thread. */
    public void applyName(Runnable task)
    {
        invokeLater(task);
    }

    @Override
    public void onAttach(MultiTabFrame parent)
    {
        m_disposed = false;
        super.onAttach(parent);
    }

    @Override
    public void onDetach(MultiTabFrame parent)
    {
        m_disposed = true;
        super.onDetach(parent);
    }

    @Override
    public synchronized SidecarEntry getSidecar(SidecarType type)
    {
        for (SidecarController sidecar : m_sidecars)
        {
            if (sidecar.getSidecarType() == type)
                return sidecar;
        }
        return null;
    }

    @Override
    public synchronized void removeSidecar(SidecarEntry sidecar)
    {
        m_sidecars.remove(sidecar);
    }

    /** Keeps the sidecar, in place of one of the same type. */
    @Override
    public synchronized void sidecarAttached(SidecarType type, SidecarController sidecar)
    {
        SidecarEntry old = getSidecar(type);
        if (old != null && old != sidecar)
            m_sidecars.remove(old);
        if (!m_sidecars.contains(sidecar))
            m_sidecars.add(sidecar);
    }

    @Override
    public void sidecarDetached(SidecarController sidecar)
    {
        removeSidecar(sidecar);
    }
}

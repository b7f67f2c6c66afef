package trader.common.factory;

import java.awt.Window;

import javax.swing.SwingUtilities;

import feature.desktop.DesktopTarget;

import jclient.ClientFrame;
import jclient.AppContext;

import pelbetec.selection.Selection;

import belvalio.WindowGroup;

import trader.common.SecondaryWindowSlot;
import trader.common.ConfigurationSource;

/**
 * Every lifecycle call is delegated to getComponent(), and each one does nothing while that
 * component is null.
 */
public abstract class BaseWindowPanel implements ToolWindow
{
    private final AppContext app;

    public void openWindow()
    {
        show(new Selection(WindowGroup.GROUP_UNKNOWN, DesktopTarget.from((Object) null)));
    }
    
    
    public AppContext getApp()
    {
        return app;
    }
    
    
    public ClientFrame getFrame()
    {
        // A null component gives a null frame. A component that is not a ClientFrame throws
        // ClassCastException here.
        return (ClientFrame) getComponent();
    }
    
    
    public boolean isFrameVisible()
    {
        final ClientFrame frame=getFrame();
        if (frame==null) return false;
        else return frame.isVisible();
    }
    
    
    @Override
    public String getTitle()
    {
        return title;
    }

    
    /** Returns the actual component; getFrame() casts it to a ClientFrame. */
    public abstract Hibernatable getComponent();
    
    /** Shows the component in the UI. */
    public abstract void show(Selection sel);
    
 
    /** the "dock mode" parameter has different meanings
     * here, depending on the window. See dockWindow(). */
    protected void onDock(boolean dockMode)
    {
    }
    
    /**
     * isRegistered is checked first so that getEntry is only called for a registered title. A true
     * dockMode never docks.
     */
    protected boolean canDock(boolean dockMode)
    {
        // docks only if the title is registered, dockMode is off and its entry is active
        return getApp().getWindowRegistry().isRegistered(title)
               && !dockMode && getApp().getWindowRegistry().getEntry(title).isActive();
    }


    public BaseWindowPanel(String title)
    {
        this( AppContext.getDefault(), title);
    }

    
    public BaseWindowPanel(AppContext app, String title)
    {
        this.app=app;
        this.title=title;
    }

    
    /**
     * The default null makes getWindowConfiguration return null.
     */
    protected ConfigurationSource getConfiguration()
    {
        return null;
    }
    
    
    @Override
    public void prepareToHibernate()
    {
        final Hibernatable component=getComponent();
        if (component==null) return;
        component.prepareToHibernate(true);
    }
    

    @Override
    public final void checkObservers()
    {
        final Hibernatable component=getComponent();
        if (component==null) return;
        component.checkObservers();
    }

    
    @Override
    public final void goPink(boolean isGoingToBlue)
    {
        final Hibernatable component=getComponent();
        if (component==null) return;
        component.goPink(isGoingToBlue);
    }

    
    @Override
    public final void destroyWindow(boolean forClone)
    {
        final Hibernatable component=getComponent();
        if (component==null) return;
        component.destroyWindow(forClone);
    }

    
    @Override
    public void onShow()
    {
    }

    
    @Override
    public final void dockWindow(int appwinNr,boolean dockMode)
    {
        // appwinNr is ignored. The window is opened before onDock runs.
        if (!canDock(dockMode)) return;
        openWindow();
        onDock(dockMode);
    }
    
    
    @Override
    public HibernateAdapter	getHibernateAdapter()
    {
        return hibernateAdapter;
    }
    
    
    private final String title;
    
    /**
     * PanelHibernateAdapter receives this while fields are still being initialized, before the constructor
     * body assigns app and title.
     */
    private final HibernateAdapter hibernateAdapter = new PanelHibernateAdapter(this);
    
    @Override
    public SecondaryWindowSlot getWindowConfiguration()
    {
        if (getConfiguration()==null) return null;
        
        // use the Window that holds our contents panel
        
        Window window=null;
        
        final ClientFrame frame=getFrame();
        if (frame!=null) 
        {
            // The slot decision is based on the window that contains the frame's content pane.
            window=SwingUtilities.getWindowAncestor( frame.getContentPane() );
        }
        
        // without a window, use the default slot from our ConfigurationSource
        if (window==null) return getConfiguration().getDefaultSlot();
        
        // a hidden window also uses the default
        if (!window.isVisible()) return getConfiguration().getDefaultSlot();

        // a visible window has no configuration slot
        return null;
    }
}

package veldaren;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.util.HashMap;
import java.util.Map;

import jclient.AppContext;

import obtator.trader.common.BaseUICommon.WindowType;

import trader.common.HelpPage;

/**
 * The base of the application's dialogs. It knows the application context and the help page,
 * keeps a tool bar on request, and remembers its bounds by name for the session.
 */
public abstract class BaseDialog extends obtator.jclient.BaseDialog
{
    private static final Map<String, Rectangle> BOUNDS = new HashMap<String, Rectangle>();

    private final AppContext m_context;
    private final HelpPage m_helpPage;
    private ButtonBar m_toolbar;

    public BaseDialog(Window owner, String title, boolean modal, WindowType windowType)
    {
        super(owner, title, modal, windowType);
        m_context = null;
        m_helpPage = null;
    }

    public BaseDialog(AppContext context, String name, Window parent, String title, boolean modal,
            HelpPage helpPage)
    {
        super(parent, title, modal);
        m_context = context;
        m_helpPage = helpPage;
        setName(name);
    }

    /**
     * Creates a modeless dialog named after its title.
     */
    public BaseDialog(AppContext context, String title, Window parent, HelpPage helpPage)
    {
        this(context, title, parent, title, false, helpPage);
    }

    protected static AppContext getAppContext()
    {
        return AppContext.getInstance();
    }

    protected static AppContext context()
    {
        return AppContext.getInstance();
    }

    public AppContext getApp()
    {
        return m_context != null ? m_context : AppContext.getInstance();
    }

    public HelpPage getHelpPage()
    {
        return m_helpPage;
    }

    /**
     * Returns the tool bar, which is placed at the top of the content pane when first asked for.
     */
    public ButtonBar getToolbar()
    {
        if (m_toolbar == null)
        {
            m_toolbar = new ButtonBar();
            Container content = getContentPane();
            if (content.getLayout() instanceof BorderLayout)
                content.add(m_toolbar, BorderLayout.NORTH);
            else
                content.add(m_toolbar, 0);
        }
        return m_toolbar;
    }

    /**
     * Registers the dialog's listeners. Subclasses add theirs and call this.
     */
    public void addListeners()
    {
    }

    /**
     * Removes the dialog's listeners; it runs when the dialog is disposed. Subclasses remove
     * theirs and call this.
     */
    public void removeListeners()
    {
    }

    /**
     * Gives the dialog the bounds that a dialog of the same name had when it was last closed in
     * this session.
     */
    public void restoreBounds()
    {
        Rectangle bounds;
        synchronized (BOUNDS)
        {
            bounds = BOUNDS.get(getName());
        }
        if (bounds != null)
            setBounds(bounds);
    }

    @Override
    public void dispose()
    {
        if (getName() != null && isDisplayable())
        {
            synchronized (BOUNDS)
            {
                BOUNDS.put(getName(), getBounds());
            }
        }
        removeListeners();
        super.dispose();
    }
}

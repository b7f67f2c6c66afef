package pelbetec;

import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JComponent;
import javax.swing.KeyStroke;

import jclient.AppContext;

import jutils.ErrorLog;

import trader.configuration.data.ConfigDefaults;

/**
 * The hotkeys of one window kind. Subclasses add their hotkeys in the init hooks, which
 * initializeHotkeys runs in turn: initHotkeys, addTradingHotkeys, addSlbHotkeys and
 * initExtraHotkeys.
 */
public class HotkeyMgr
{
    private final ConfigDefaults m_config;
    private final List<Hotkey> m_hotkeys = new CopyOnWriteArrayList<Hotkey>();
    private final Map<KeyStroke, Hotkey> m_byKey = new ConcurrentHashMap<KeyStroke, Hotkey>();
    private AppContext m_app;
    private int m_version;

    public HotkeyMgr(ConfigDefaults config)
    {
        m_config = config;
    }

    public ConfigDefaults getConfigDefaults()
    {
        return m_config;
    }

    public AppContext getAppContext()
    {
        return m_app != null ? m_app : AppContext.getInstance();
    }

    /**
     * @return the version of the stored hotkey configuration; hotkeys added in later versions are
     *         added to configurations of older versions
     */
    public int getVersion()
    {
        return m_version;
    }

    public int getConfigVersion()
    {
        return getVersion();
    }

    public void setVersion(int version)
    {
        m_version = version;
    }

    /**
     * Sets the hotkeys up for the application.
     */
    public void attach(AppContext app)
    {
        initializeHotkeys(app);
    }

    public void initializeHotkeys(AppContext app)
    {
        m_app = app;
        clearHotkeys();
        initHotkeys();
        addTradingHotkeys();
        addSlbHotkeys();
        initExtraHotkeys();
        registerHotkeys();
    }

    /**
     * Makes the key bindings follow the current hotkeys.
     */
    public void refreshHotkeys()
    {
        registerHotkeys();
    }

    public void initHotkeys()
    {
    }

    public void initExtraHotkeys()
    {
    }

    public void addTradingHotkeys()
    {
    }

    public void addSlbHotkeys()
    {
    }

    public void clearHotkeys()
    {
        m_hotkeys.clear();
        m_byKey.clear();
    }

    /**
     * Adds the hotkey, unless the same action is bound already to the same key or click.
     */
    public void addHotkey(Hotkey hotkey)
    {
        for (Hotkey known : m_hotkeys)
        {
            if (known.sameAs(hotkey))
            {
                return;
            }
        }
        m_hotkeys.add(hotkey);
        if (!hotkey.isMouse())
        {
            m_byKey.put(hotkey.getKeyStroke(), hotkey);
        }
    }

    /**
     * Adds a hotkey that works in every window of the application.
     */
    public void addGlobalHotkey(Hotkey hotkey)
    {
        addHotkey(hotkey);
    }

    public void addHotkey(int keyCode, int modifiers, Class<? extends HotkeyAction> actionClass)
    {
        HotkeyAction action = createAction(actionClass);
        if (action != null)
        {
            addHotkey(new Hotkey(keyCode, modifiers, action));
        }
    }

    /**
     * Adds the hotkey unless its key combination is bound already.
     */
    public void addDefaultHotkey(int keyCode, int modifiers, Class<? extends HotkeyAction> actionClass)
    {
        if (!m_byKey.containsKey(KeyStroke.getKeyStroke(keyCode, modifiers)))
        {
            addHotkey(keyCode, modifiers, actionClass);
        }
    }

    /**
     * Ctrl+H lists the hotkeys.
     */
    public void addDefaultHotkeys()
    {
        addDefaultHotkey(KeyEvent.VK_H, InputEvent.CTRL_MASK, ShowHotkeyPopup.class);
    }

    /**
     * The order hotkeys are the trading hotkeys of the window.
     */
    public void addOrderHotkeys()
    {
        addTradingHotkeys();
    }

    private static HotkeyAction createAction(Class<? extends HotkeyAction> actionClass)
    {
        try
        {
            return actionClass.getDeclaredConstructor().newInstance();
        }
        catch (ReflectiveOperationException e)
        {
            ErrorLog.error("Can't create hotkey", e);
            return null;
        }
    }

    public List<Hotkey> getHotkeys()
    {
        return new ArrayList<Hotkey>(m_hotkeys);
    }

    /**
     * Rebuilds the key bindings from the hotkeys; a later hotkey of the same key wins.
     */
    public void registerHotkeys()
    {
        m_byKey.clear();
        for (Hotkey hotkey : m_hotkeys)
        {
            if (!hotkey.isMouse())
            {
                m_byKey.put(hotkey.getKeyStroke(), hotkey);
            }
        }
    }

    /**
     * @return the action bound to the key, null if the key is not bound
     */
    public HotkeyAction getAction(KeyStroke key)
    {
        Hotkey hotkey = m_byKey.get(key);
        return hotkey == null ? null : hotkey.getAction();
    }

    /**
     * Chooses a set of hotkeys: the hotkeys of the window are set up again as the set has them.
     *
     * @param register true to bind the keys at once
     */
    public void select(HotkeyGroup group, boolean register)
    {
        clearHotkeys();
        initHotkeys();
        addTradingHotkeys();
        addSlbHotkeys();
        initExtraHotkeys();
        if (register)
        {
            registerHotkeys();
        }
    }

    /**
     * Finds the hotkey of the gesture; the event then carries the id of the hotkey.
     *
     * @return the action of the hotkey, null if no hotkey has the gesture
     */
    public HotkeyAction findAction(HotkeyEvent event)
    {
        for (Hotkey hotkey : m_hotkeys)
        {
            if (hotkey.isMouse() == (event instanceof HotkeyMouseEvent)
                && hotkey.getKeyCode() == event.getKeyCode() && hotkey.getModifiers() == event.getModifiers())
            {
                event.setAction(hotkey.getDefinition().getId());
                return hotkey.getAction();
            }
        }
        return null;
    }

    /**
     * Runs the action bound to the key of the event in the component.
     *
     * @return true if an action was bound to the key
     */
    public boolean processKey(KeyEvent event, Component component)
    {
        HotkeyAction action = getAction(KeyStroke.getKeyStrokeForEvent(event));
        if (action == null)
        {
            action = findAction(new HotkeyEvent(event.getKeyCode(), event.getModifiers()));
        }
        if (action == null)
        {
            return false;
        }
        try
        {
            action.takeAction(getAppContext(), component);
        }
        catch (ActionException e)
        {
            ErrorLog.error(e);
        }
        return true;
    }

    /** The client property of a component whose keys this manager's hotkeys take. */
    private static final String INSTALLED_KEY = "HotkeyMgr.installed";

    private static boolean s_dispatching;

    /**
     * Lets the hotkeys work in the component: a key that the focused component inside it leaves
     * unused runs the action bound to the key on that component. The hotkeys are set up first
     * where they were not yet; the closest component with a manager takes the key.
     */
    public void install(JComponent component)
    {
        if (getHotkeys().isEmpty())
        {
            attach(getAppContext());
        }
        component.putClientProperty(INSTALLED_KEY, this);
        synchronized (HotkeyMgr.class)
        {
            if (!s_dispatching)
            {
                s_dispatching = true;
                KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventPostProcessor(HotkeyMgr::dispatchKey);
            }
        }
    }

    private static boolean dispatchKey(KeyEvent event)
    {
        if (event.getID() != KeyEvent.KEY_PRESSED || event.isConsumed())
        {
            return false;
        }
        for (Component c = event.getComponent(); c != null; c = c.getParent())
        {
            Object mgr = c instanceof JComponent ? ((JComponent)c).getClientProperty(INSTALLED_KEY) : null;
            if (mgr instanceof HotkeyMgr)
            {
                if (((HotkeyMgr)mgr).processKey(event, event.getComponent()))
                {
                    event.consume();
                    return true;
                }
                return false;
            }
        }
        return false;
    }
}

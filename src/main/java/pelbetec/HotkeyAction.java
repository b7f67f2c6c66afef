package pelbetec;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Window;
import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import jclient.AppContext;
import jclient.ApplicationMode;
import jclient.Config;
import jclient.MarketDataContract;
import jclient.ModeAware;
import jclient.OrderSaveStrategy;
import jclient.Quote;

import pelbetec.selection.DetailSelection;
import pelbetec.selection.FocusContext;
import pelbetec.selection.HotkeySelection;
import pelbetec.selection.SelectedItem;
import pelbetec.selection.Selection;
import pelbetec.selection.SelectionContext;
import pelbetec.selection.SelectionFactory;
import pelbetec.selection.SelectionGroups;
import pelbetec.selection.SelectionListener;
import pelbetec.selection.SelectionMode;
import pelbetec.selection.SelectionProvider;
import pelbetec.selection.SelectionRules;
import pelbetec.selection.SelectionSource;

import ji18n.Language;

import feature.selector.FeatureKey;
import feature.selector.SelectorFeature;
import feature.selector.SelectorRegistry;

import jutils.ErrorLog;

import trader.common.PopupException;
import trader.common.hotkey.HotkeyHandler;
import trader.common.tag.ActionTag;
import trader.tab.MultiTabFrame;

/**
 * An action that a hotkey, a menu item or a button starts on the selection of the component it
 * was started in.
 * <p>
 * takeAction is the entry point. Subclasses override one of the action methods; each reads the
 * next: takeAction, performAction, execute, onActivate, invoke, perform. The label methods chain
 * the same way: getLabel, getDisplayName, getTitle, getMenuText, getActionName, and the feature
 * methods: getSelector, getSelectorFeature, getSelectorType.
 */
public abstract class HotkeyAction implements ModeAware
{
    /** Guard flag of the action flows; stays false. */
    public static boolean flowGuard;

    /** Guard flag of the hotkey flows; stays false. */
    protected static boolean hotkeyFlag;

    private final ActionTag m_tag;
    private final String m_key;
    private final boolean m_autoRegister;
    private final ApplicationMode m_mode;
    private boolean m_transmitInstantaneously;

    protected HotkeyAction(String name, ApplicationMode mode)
    {
        this(new ActionTag(name, Language.get(name)), name, true, mode);
    }

    protected HotkeyAction(ActionTag name, ApplicationMode mode)
    {
        this(name, name.getKey(), true, mode);
    }

    protected HotkeyAction(String name, boolean autoRegister, ApplicationMode mode)
    {
        this(new ActionTag(name, Language.get(name)), name, autoRegister, mode);
    }

    protected HotkeyAction(ActionTag name, boolean autoRegister, ApplicationMode mode)
    {
        this(name, name.getKey(), autoRegister, mode);
    }

    protected HotkeyAction(String name, String key, ApplicationMode mode)
    {
        this(new ActionTag(name, Language.get(name)), key, true, mode);
    }

    protected HotkeyAction(String name, ActionTag key, ApplicationMode mode)
    {
        this(new ActionTag(name, Language.get(name)), key.getKey(), true, mode);
    }

    protected HotkeyAction(ActionTag name, ActionTag key, ApplicationMode mode)
    {
        this(name, key.getKey(), true, mode);
    }

    private HotkeyAction(ActionTag tag, String key, boolean autoRegister, ApplicationMode mode)
    {
        m_tag = tag;
        m_key = key;
        m_autoRegister = autoRegister;
        m_mode = mode;
    }

    // ---- identity

    public ActionTag getTag()
    {
        return m_tag;
    }

    /**
     * @return the key the hotkey configuration stores the action under
     */
    public String getKey()
    {
        return m_key;
    }

    /**
     * @return true if the action is offered in the hotkey configuration by itself
     */
    public boolean isAutoRegister()
    {
        return m_autoRegister;
    }

    public ApplicationMode requiredMode()
    {
        return m_mode;
    }

    public String getLabel()
    {
        return getDisplayName();
    }

    public String getDisplayName()
    {
        return getTitle();
    }

    /**
     * Tells the user that the action has no window in this program: the sources name it but hold
     * none of its window.
     */
    protected void showNoWindow()
    {
        showMessage(getDisplayName() + ": this program holds no window for it");
    }

    /** Shows the message over the application's window, titled with the action's name. */
    protected void showMessage(String message)
    {
        JOptionPane.showMessageDialog(AppContext.getParentWindow(), message, getDisplayName(), JOptionPane.INFORMATION_MESSAGE);
    }

    public String getTitle()
    {
        return getMenuText();
    }

    public String getMenuText()
    {
        return getActionName();
    }

    public String getActionName()
    {
        return m_tag.getText();
    }

    /** The text of the action's tag, as menus show it. */
    public String getText()
    {
        return m_tag.getText();
    }

    /** Whether menus leave the action out; an action shows unless its kind hides it. */
    public boolean isHidden()
    {
        return false;
    }

    public SelectorFeature getSelector()
    {
        return getSelectorFeature();
    }

    public SelectorFeature getSelectorFeature()
    {
        return getSelectorType();
    }

    /**
     * @return the feature registered for the action class, NONE if none is
     */
    public SelectorFeature getSelectorType()
    {
        SelectorFeature feature = SelectorRegistry.find(getClass());
        return feature != null ? feature : FeatureKey.NONE;
    }

    /**
     * @return true if holding the hotkey down repeats the action
     */
    public boolean isRepeatable()
    {
        return true;
    }

    /**
     * @return true if the menu item of the action is a check box
     */
    public boolean isCheckable()
    {
        return false;
    }

    /**
     * @return true if the check box of a checkable action is on; an action that is not
     * checkable is never on
     */
    public boolean isSelected()
    {
        return false;
    }

    public boolean isTransmitInstantaneously()
    {
        return m_transmitInstantaneously;
    }

    public void setTransmitInstantaneously(boolean transmitInstantaneously)
    {
        m_transmitInstantaneously = transmitInstantaneously;
    }

    /**
     * @return the kind of window the action opens
     */
    public Class<? extends Window> getWindowClass()
    {
        return Window.class;
    }

    /**
     * @return the size that the window of the action opens with; an empty size lets the window
     *         take its preferred size
     */
    public Dimension getWindowSize()
    {
        return new Dimension();
    }

    /**
     * @return true if the user may not use the action
     */
    public boolean isRestricted()
    {
        return false;
    }

    /**
     * @return the name of the tag of the action
     */
    public String getTagName()
    {
        return m_tag.getName();
    }

    /**
     * @return true if the action reverses positions and the configuration lets it
     */
    public boolean canReverse()
    {
        return false;
    }

    /**
     * @return true if the action works only on selected orders
     */
    public boolean requiresOrder()
    {
        return false;
    }

    // ---- the parameters panel of the hotkey configuration

    /**
     * @return true if the action has parameters that a panel edits
     */
    public boolean isPanelSupported()
    {
        return false;
    }

    /**
     * @param instance the number of the hotkey the panel edits, or the side of an order action
     * @return the panel that edits the parameters of the action, null for an action without any
     */
    public JPanel createPanel(int instance)
    {
        return null;
    }

    public boolean isPanelValid(JPanel panel) throws PopupException
    {
        return validatePanel(panel);
    }

    /**
     * @return true if the parameters of the panel are valid; the panel takes them then
     */
    public boolean validatePanel(JPanel panel) throws PopupException
    {
        return true;
    }

    /**
     * Takes the parameters of the panel into the action.
     *
     * @return the description that the parameters give the action
     */
    public String parsePanel(JPanel panel) throws PopupException
    {
        return getDisplayName();
    }

    /**
     * Checks and takes the parameters of the panel; a problem is shown at the panel.
     *
     * @return false if the parameters are not valid
     */
    public boolean applyPanel(JPanel panel)
    {
        try
        {
            if (!isPanelValid(panel))
            {
                return false;
            }
            parsePanel(panel);
            return true;
        }
        catch (PopupException e)
        {
            e.showAt(panel);
            return false;
        }
    }

    // ---- the action

    public void takeAction(AppContext app, Component component) throws ActionException
    {
        takeAction(app, component, null);
    }

    /**
     * @param source the event that started the action, null if not known
     */
    public void takeAction(AppContext app, Component component, EventObject source) throws ActionException
    {
        performAction(app, component);
    }

    public void performAction(AppContext app, Component component) throws ActionException
    {
        execute(app, component);
    }

    public void execute(AppContext app, Component component) throws ActionException
    {
        onActivate(app, component);
    }

    public void onActivate(AppContext app, Component component) throws ActionException
    {
        invoke(app, component);
    }

    public void invoke(AppContext app, Component component) throws ActionException
    {
        perform(app, component);
    }

    /**
     * Whether the action's button stays enabled whatever the selection; false: the button follows
     * the action's enabled state.
     */
    public boolean isAlwaysEnabled()
    {
        return false;
    }

    /**
     * The last action method: an action that overrides none of them does nothing.
     */
    public void perform(AppContext app, Component component) throws ActionException
    {
    }

    // ---- the application

    public static AppContext getMainApp()
    {
        return AppContext.getInstance();
    }

    public static AppContext getClient()
    {
        return getMainApp();
    }

    public static AppContext getAppContext()
    {
        return getMainApp();
    }

    public static AppContext getApplication()
    {
        return getMainApp();
    }

    public static AppContext getOrderContext()
    {
        return getMainApp();
    }

    public static Config getConfig()
    {
        return getMainApp().getConfig();
    }

    // ---- components

    /**
     * @return the component itself or its closest ancestor of the class, null if none is; the
     *         ancestors of an item of a popup menu go on with the component the menu was opened on
     */
    @SuppressWarnings("unchecked")
    public static <T> T getAncestor(Class<T> type, Component component)
    {
        for (Component c = component; c != null; c = c instanceof JPopupMenu ? ((JPopupMenu)c).getInvoker() : c.getParent())
        {
            if (type.isInstance(c))
            {
                return (T)c;
            }
        }
        return null;
    }

    public static <T> T findAncestor(Class<T> type, Component component)
    {
        return getAncestor(type, component);
    }

    public static <T> T findParent(Class<T> type, Component component)
    {
        return getAncestor(type, component);
    }

    /**
     * @return the component itself or its first descendant of the class, depth first
     */
    @SuppressWarnings("unchecked")
    public static <T> T findDescendant(Class<T> type, Component component)
    {
        if (component == null)
        {
            return null;
        }
        if (type.isInstance(component))
        {
            return (T)component;
        }
        if (component instanceof Container)
        {
            for (Component child : ((Container)component).getComponents())
            {
                T found = findDescendant(type, child);
                if (found != null)
                {
                    return found;
                }
            }
        }
        return null;
    }

    public static <T> T findLocator(Class<T> type, Component component)
    {
        return getAncestor(type, component);
    }

    /**
     * @param source the component an action was started from, or any other object
     * @return the focus context of the source: the source and its frame, if it is a component
     */
    public static FocusContext getFocusContext(Object source)
    {
        Component component = source instanceof Component ? (Component)source : null;
        return new FocusContext(component, getAncestor(JFrame.class, component));
    }

    public static MultiTabFrame findFrame(Component component)
    {
        return getAncestor(MultiTabFrame.class, component);
    }

    // ---- the selection

    /**
     * @return the selection mode of the closest selection source of the component, NONE without
     *         one
     */
    public static SelectionMode getSelectionMode(Component component)
    {
        SelectionSource source = getAncestor(SelectionSource.class, component);
        SelectionMode mode = source == null ? null : source.getSelectionProvider();
        return mode == null ? SelectionMode.NONE : mode;
    }

    /**
     * @return the hotkey handler of the closest hotkey provider of the component, null without
     *         one
     */
    public static HotkeyHandler findHotkeyHandler(Component component)
    {
        return getHotkeyHandler(component);
    }

    public static HotkeyHandler getHotkeyHandler(Component component)
    {
        HotkeyProvider provider = getAncestor(HotkeyProvider.class, component);
        if (provider != null)
        {
            return provider.getHotkeyHandler();
        }
        HotkeyTarget target = getAncestor(HotkeyTarget.class, component);
        if (target != null)
        {
            return target.getHotkeyHandler();
        }
        // A popup's selection carries the handler of the page it was opened on.
        SelectionMode mode = getSelectionMode(component);
        return mode instanceof SelectionProvider ? ((SelectionProvider)mode).getHotkeyHandler() : null;
    }

    public static Selection getSelection(Component component)
    {
        SelectionSource source = getAncestor(SelectionSource.class, component);
        return SelectionFactory.create(source, SelectionGroups.getGroup(component));
    }

    public static SelectedItem[] getSelectedItems(Component component)
    {
        return getSelectionMode(component).getItems();
    }

    public static SelectedItem[] getSelections(Component component)
    {
        return getSelectedItems(component);
    }

    public static SelectedItem[] findSelectedItems(Component component)
    {
        return getSelectedItems(component);
    }

    public static SelectedItem[] findItems(Component component)
    {
        return getSelectedItems(component);
    }

    /**
     * @return the first selected contract of the component, null without one
     */
    public static MarketDataContract getSelectedContract(Component component)
    {
        return SelectionGroups.findContract(getSelectedItems(component));
    }

    public static MarketDataContract getContract(Component component)
    {
        return getSelectedContract(component);
    }

    public static MarketDataContract[] getSelectedContracts(MultiTabFrame frame)
    {
        List<MarketDataContract> contracts = SelectionGroups.getContracts(getSelectedItems(frame));
        return contracts.toArray(new MarketDataContract[contracts.size()]);
    }

    /**
     * @return the orders that the component's window shows, none without a hotkey handler
     */
    public static List<Quote> getWindowOrders(Component component)
    {
        HotkeyHandler handler = getHotkeyHandler(component);
        return handler == null ? new ArrayList<Quote>() : handler.getOrders();
    }

    /**
     * @return true if the items are supported by the connected session: each contract is
     *         resolved
     */
    protected boolean areItemsSupported(SelectedItem[] items)
    {
        for (SelectedItem item : items)
        {
            if (item.hasContract() && !item.getContract().isResolved())
            {
                return false;
            }
        }
        return true;
    }

    protected boolean supportsItems(SelectedItem[] items)
    {
        return areItemsSupported(items);
    }

    protected boolean matchesSelection(Selection selection, SelectionRules rule)
    {
        return SelectionGroups.matchesRule(selection, rule);
    }

    // ---- running handlers on the selection

    public void runHandler(Component component, HotkeySelectionHandler handler) throws ActionException
    {
        dispatch(component, new HotkeySelectionHandler[] { handler }, SelectionRules.ANY, null);
    }

    /**
     * Runs the handler later on the event thread; failures are logged.
     */
    public void runDeferredHandler(final Component component, final HotkeySelectionHandler handler)
    {
        SwingUtilities.invokeLater(new Runnable()
        {
            @Override
            public void run()
            {
                runHandlers(component, new HotkeySelectionHandler[] { handler });
            }
        });
    }

    /**
     * Runs the handler on the selected orders.
     *
     * @throws ActionException if the action requires an order and none is selected
     */
    public void runForOrders(Component component, SelectedOrderHandler handler) throws ActionException
    {
        if (requiresOrder() && SelectionGroups.filter(getSelectedItems(component), ORDERS).length == 0)
        {
            throw new ActionException("No order is selected for " + getDisplayName());
        }
        runHandler(component, handler);
    }

    public void applyToSelection(Component component, HotkeySelectionHandler handler) throws ActionException
    {
        runHandler(component, handler);
    }

    public void runOperation(Component component, HotkeySelectionHandler operation) throws ActionException
    {
        runHandler(component, operation);
    }

    /**
     * Runs the launcher on the selection; it opens the window of the action.
     */
    public void openWindow(Component component, HotkeySelectionHandler launcher) throws ActionException
    {
        runHandler(component, launcher);
    }

    /**
     * Runs the task on the event thread once the events pending there, such as the focus change
     * that started the action, are done.
     */
    public void schedule(Component focusOwner, Runnable task)
    {
        SwingUtilities.invokeLater(task);
    }

    /**
     * @return true if what the action brings about is in effect already; false for an action that
     *         does not tell
     */
    public boolean isActive()
    {
        return false;
    }

    /**
     * Runs the task for the component that started the action, like {@link #schedule}.
     */
    public void runFor(Component component, Runnable task)
    {
        schedule(component, task);
    }

    public void runForSelection(Component component, HotkeySelectionHandler handler) throws ActionException
    {
        runHandler(component, handler);
    }

    public void runWithHandler(Component component, HotkeySelectionHandler handler) throws ActionException
    {
        runHandler(component, handler);
    }

    public void runAlarmOperation(Component component, ContractOperation operation) throws ActionException
    {
        runHandler(component, operation);
    }

    public void processOrders(Component component, SelectedOrderHandler handler) throws ActionException
    {
        runHandler(component, handler);
    }

    /**
     * Runs the handler on the selected orders that the strategy keeps.
     */
    public void runOrderHandler(Component component, SelectedOrderHandler handler, OrderSaveStrategy strategy)
        throws ActionException
    {
        dispatch(component, new HotkeySelectionHandler[] { handler }, new OrderRule(strategy), null);
    }

    /**
     * Runs the handler on the selected orders that the strategy keeps, then places them.
     */
    public void processAndSaveOrders(Component component, SelectedOrderHandler handler, OrderSaveStrategy strategy)
        throws ActionException
    {
        OrderRule rule = new OrderRule(strategy);
        dispatch(component, new HotkeySelectionHandler[] { handler }, rule, null);
        for (SelectedItem item : SelectionGroups.filter(getSelectedItems(component), rule))
        {
            getMainApp().getOrderManager().placeOrder(item.getOrder(), item.getOrder().getAccount());
        }
    }

    /**
     * Runs every callback that is a handler; failures are logged.
     */
    public void handleSelection(Component component, SelectionCallback[] callbacks)
    {
        handleSelection(component, callbacks, SelectionRules.ANY, null);
    }

    /**
     * Runs every callback that is a handler on the selected items that follow the rule; failures
     * are logged.
     *
     * @param context the configuration the handlers run in
     */
    public void handleSelection(Component component, SelectionCallback[] callbacks, SelectionRules rule, Object context)
    {
        List<HotkeySelectionHandler> handlers = new ArrayList<HotkeySelectionHandler>();
        for (SelectionCallback callback : callbacks)
        {
            if (callback instanceof HotkeySelectionHandler)
            {
                handlers.add((HotkeySelectionHandler)callback);
            }
        }
        runHandlersWithRule(component, handlers.toArray(new HotkeySelectionHandler[handlers.size()]), rule, context);
    }

    /**
     * Runs the handlers on the whole selection; failures are logged.
     */
    public void runHandlers(Component component, HotkeySelectionHandler[] handlers)
    {
        runHandlersWithRule(component, handlers, SelectionRules.ANY, null);
    }

    /**
     * Runs the handlers on the selected items that follow the rule; failures are logged.
     *
     * @param context the configuration the handlers run in
     */
    public void runHandlersWithRule(Component component, HotkeySelectionHandler[] handlers, SelectionRules rule, Object context)
    {
        try
        {
            dispatch(component, handlers, rule, context);
        }
        catch (ActionException e)
        {
            ErrorLog.error(e);
        }
    }

    /**
     * Runs each handler on the items of the component's selection that follow the rule: a
     * selection handler once, a detail handler on each item, an order handler on each order and
     * a contract handler on each contract.
     */
    private void dispatch(Component component, HotkeySelectionHandler[] handlers, SelectionRules rule, Object context)
        throws ActionException
    {
        Selection selection = getSelection(component);
        SelectedItem[] items = SelectionGroups.filter(selection.getItems(), rule);
        HotkeySelection hotkeySelection = new HotkeySelection(new Selection(items, selection.getContext(), selection.getAllItems(),
            selection.getHotkeyHandler(), selection.getWindowGroup()));
        HotkeyHandler hotkeyHandler = getHotkeyHandler(component);
        if (hotkeyHandler == null)
        {
            hotkeyHandler = selection.getHotkeyHandler() != null ? selection.getHotkeyHandler() : HotkeyHandler.DEFAULT;
        }
        for (HotkeySelectionHandler handler : handlers)
        {
            if (handler instanceof SelectionHandler)
            {
                ((SelectionHandler)handler).handle(hotkeyHandler, hotkeySelection);
            }
            for (SelectedItem item : items)
            {
                if (handler instanceof DetailSelectionHandler)
                {
                    ((DetailSelectionHandler)handler).execute(hotkeyHandler, new DetailSelection(item));
                }
                if (handler instanceof OrderItemHandler && item.hasOrder())
                {
                    Quote order = item.getOrder();
                    OrderItemHandler orderItemHandler = (OrderItemHandler)handler;
                    orderItemHandler.execute(hotkeyHandler, order, hotkeySelection);
                    orderItemHandler.execute(hotkeyHandler, order, (SelectionContext)hotkeySelection);
                    orderItemHandler.apply(hotkeyHandler, order, (SelectionListener)hotkeySelection);
                }
                if (handler instanceof ContractOperation && item.isContract())
                {
                    ContractOperation operation = (ContractOperation)handler;
                    operation.apply(hotkeyHandler, item.getContract(), hotkeySelection);
                    operation.apply(hotkeyHandler, item.getContract(), (SelectionListener)hotkeySelection);
                }
            }
        }
    }

    private static final SelectionRules ORDERS = new SelectionRules()
    {
        @Override
        public boolean accepts(SelectedItem item)
        {
            return item != null && item.hasOrder();
        }
    };

    /**
     * Orders that a save strategy keeps.
     */
    private static final class OrderRule extends SelectionRules
    {
        private final OrderSaveStrategy m_strategy;

        OrderRule(OrderSaveStrategy strategy)
        {
            m_strategy = strategy;
        }

        @Override
        public boolean accepts(SelectedItem item)
        {
            return item != null && item.hasOrder() && m_strategy.accept(item.getOrder());
        }
    }
}

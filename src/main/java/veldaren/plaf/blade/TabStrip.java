package veldaren.plaf.blade;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.ListModel;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

/**
 * A strip of tab buttons, one for each entry of its model, with an add button at the end when
 * the strip's actions have one. Subclasses decide how tabs look and what clicks do.
 */
public class TabStrip extends JComponent
{
    private final ListModel<?> m_model;
    private final List<TabStripButton> m_buttons = new ArrayList<TabStripButton>();
    private final ScrollState m_scrollState = new ScrollState();
    private BladeTabComponent m_holder;
    private boolean m_initialized;
    private final ListDataListener m_modelListener = new ListDataListener()
    {
        @Override
        public void intervalAdded(ListDataEvent e)
        {
            refresh(false);
        }

        @Override
        public void intervalRemoved(ListDataEvent e)
        {
            refresh(false);
        }

        @Override
        public void contentsChanged(ListDataEvent e)
        {
            for (TabStripButton b : m_buttons)
                b.getHeader().refresh();
            repaint();
        }
    };

    public TabStrip(ListModel<?> model)
    {
        m_model = model;
        setLayout(new FlowLayout(FlowLayout.LEFT, 1, 0));
        model.addListDataListener(m_modelListener);
        addMouseListener(new MouseAdapter()
        {
            @Override
            public void mouseClicked(MouseEvent e)
            {
                handleMouseEvent(e);
            }
        });
        installListeners();
    }

    public ListModel<?> getModel()
    {
        return m_model;
    }

    public boolean isDragEnabled()
    {
        return false;
    }

    public boolean hasCloseButtons()
    {
        return false;
    }

    public boolean hasScrollButtons()
    {
        return false;
    }

    public boolean usesLightStyle()
    {
        return false;
    }

    public boolean isInverted()
    {
        return false;
    }

    /**
     * Whether the tab is the selected one, which its button shows.
     */
    public boolean isSelectedTab(int index)
    {
        return false;
    }

    /**
     * Called when a tab is clicked.
     */
    public void onTabClicked(MouseEvent event, int index)
    {
    }

    /**
     * Called when the add button is pressed.
     */
    public void onAddAction()
    {
    }

    public TabStripActions getActions()
    {
        return null;
    }

    public TabStripButton createButton(int index)
    {
        return new TabStripButton(this, new DefaultTabLabelView(m_model, index), index);
    }

    protected TabStripHolder createHolder()
    {
        return new TabStripHolder(this);
    }

    /**
     * Called for each component that the strip adds.
     */
    protected void installComponent(JComponent component)
    {
        component.setOpaque(false);
    }

    protected void installListeners()
    {
    }

    /**
     * Brings the state of the buttons up to date; control is true while the control key is down.
     */
    protected void refreshState(boolean control)
    {
        for (TabStripButton b : m_buttons)
            b.setEnabled(isEnabled());
    }

    /**
     * Handles a click on the strip outside its buttons.
     */
    protected void handleMouseEvent(MouseEvent e)
    {
        if (e.getClickCount() == 2)
            onAddAction();
    }

    /**
     * The component that holds the strip in its window.
     */
    public BladeTabComponent getBladeTabComponent()
    {
        if (m_holder == null)
            m_holder = createHolder();
        return m_holder;
    }

    public boolean isInitialized()
    {
        return m_initialized;
    }

    public ScrollState getScrollState()
    {
        return m_scrollState;
    }

    /**
     * Returns the button of the tab, or null when there is none.
     */
    public TabStripButton getButton(int index)
    {
        return index >= 0 && index < m_buttons.size() ? m_buttons.get(index) : null;
    }

    public BladeTabItem getTabComponent(int index)
    {
        return getButton(index);
    }

    /**
     * Builds the buttons of the tabs again.
     */
    public void refresh(boolean animate)
    {
        for (TabStripButton b : m_buttons)
            b.destroy();
        m_buttons.clear();
        removeAll();
        for (int i = 0; i < m_model.getSize(); i++) {
            TabStripButton b = createButton(i);
            installComponent(b);
            m_buttons.add(b);
            add(b);
        }
        TabStripActions actions = getActions();
        if (actions != null && actions.getAddAction() != null) {
            JButton add = new JButton(actions.getAddAction());
            installComponent(add);
            add(add);
        }
        m_initialized = true;
        refreshState(false);
        revalidate();
        repaint();
    }

    @Override
    public void addNotify()
    {
        super.addNotify();
        if (!m_initialized)
            refresh(false);
    }

    @Override
    public Dimension getMinimumSize()
    {
        return new Dimension(0, super.getMinimumSize().height);
    }

    /**
     * Releases the strip: its buttons go and it no longer follows its model.
     */
    public void destroy()
    {
        m_model.removeListDataListener(m_modelListener);
        for (TabStripButton b : m_buttons)
            b.destroy();
        m_buttons.clear();
        removeAll();
        m_initialized = false;
    }
}

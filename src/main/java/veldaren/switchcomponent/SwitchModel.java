package veldaren.switchcomponent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import jutils.ArString;

/**
 * The options of a switch and which of them are selected. A single switch keeps one option
 * selected at most. Listeners hear of each change of the selection.
 */
public class SwitchModel implements SwitchOptionList
{
    private final List<SwitchOption> m_options = new ArrayList<SwitchOption>();
    private final boolean m_single;
    private final List<SwitchListener> m_switchListeners = new CopyOnWriteArrayList<SwitchListener>();
    private final List<SwitchSelectionListener> m_selectionListeners = new CopyOnWriteArrayList<SwitchSelectionListener>();
    private SwitchStyle m_style = new SwitchStyle();

    public SwitchModel(boolean single)
    {
        m_single = single;
    }

    public void addOption(SwitchOption option)
    {
        m_options.add(option);
    }

    @Override
    public int size()
    {
        return m_options.size();
    }

    public boolean isEmpty()
    {
        return m_options.isEmpty();
    }

    @Override
    public SwitchOption get(int index)
    {
        return m_options.get(index);
    }

    public SwitchStyle getStyle()
    {
        return m_style;
    }

    void setStyle(SwitchStyle style)
    {
        m_style = style;
    }

    public void addSwitchListener(SwitchListener listener)
    {
        m_switchListeners.add(listener);
    }

    public void addSelectionListener(SwitchSelectionListener listener)
    {
        m_selectionListeners.add(listener);
    }

    /**
     * The codes of the selected options.
     */
    public ArString getSelection()
    {
        ArString codes = new ArString();
        for (SwitchOption o : m_options) {
            if (o.isSelected())
                codes.add(o.getCode());
        }
        return codes;
    }

    public List<SwitchOption> getSelected()
    {
        List<SwitchOption> selected = new ArrayList<SwitchOption>();
        for (SwitchOption o : m_options) {
            if (o.isSelected())
                selected.add(o);
        }
        return selected;
    }

    /**
     * Selects the options of the codes, and no other.
     */
    public void setSelection(ArString codes)
    {
        ArString old = getSelection();
        for (SwitchOption o : m_options)
            o.setSelected(codes.contains(o.getCode()) && (!m_single || !hasSelectedBefore(o, codes)));
        fireChanged(old);
    }

    private boolean hasSelectedBefore(SwitchOption option, ArString codes)
    {
        for (SwitchOption o : m_options) {
            if (o == option)
                return false;
            if (codes.contains(o.getCode()))
                return true;
        }
        return false;
    }

    /**
     * Selects the codes when nothing is selected yet.
     */
    public void setDefaultSelection(ArString codes)
    {
        if (getSelection().isEmpty())
            setSelection(codes);
    }

    /**
     * Selects or clears the option at the index; in a single switch selecting clears the others.
     */
    public void select(int index, boolean selected)
    {
        if (index < 0 || index >= m_options.size())
            return;
        ArString old = getSelection();
        if (selected && m_single) {
            for (SwitchOption o : m_options)
                o.setSelected(false);
        }
        m_options.get(index).setSelected(selected);
        fireChanged(old);
    }

    private void fireChanged(ArString old)
    {
        ArString selection = getSelection();
        if (selection.equals(old))
            return;
        ArString texts = new ArString();
        for (SwitchOption o : getSelected())
            texts.add(o.getText());
        for (SwitchSelectionListener l : m_selectionListeners)
            l.selectionChanged(old, selection);
        for (SwitchListener l : m_switchListeners)
            l.onValuesChanged(texts, selection);
    }
}

package veldaren.contract;

import java.awt.Color;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import feature.company.fundamentals.logic.QuoteElementSource;

import jclient.Contract;
import jclient.MarketDataContract;

import trader.configuration.data.ArQuoteElements;
import trader.configuration.data.QuoteElement;

/**
 * An editable combo box where the user enters a contract. It remembers the entries made, up to
 * a limit, and tells its enter listeners when Enter is pressed in it.
 */
public class ContractEditor extends JComboBox<Object> implements ContractEditorComponent
{
    private ID m_editorId;
    private String m_themeKey;
    private int m_historyLimit = 10;

    public ContractEditor()
    {
        setEditable(true);
        addEnterListener(new java.awt.event.ActionListener()
        {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent e)
            {
                Object entry = getEditor().getItem();
                if (entry != null && !entry.toString().trim().isEmpty())
                    addToHistory(entry.toString().trim());
            }
        });
    }

    /**
     * An editor whose list shows the quote elements of the source each time it opens.
     */
    public ContractEditor(final QuoteElementSource source)
    {
        this();
        addPopupMenuListener(new PopupMenuListener()
        {
            @Override
            public void popupMenuWillBecomeVisible(PopupMenuEvent e)
            {
                ArQuoteElements elements = source.getQuoteElements();
                if (elements != null) {
                    Object selected = getSelectedItem();
                    setQuoteElements(elements);
                    setSelectedItem(selected);
                }
            }

            @Override
            public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {}

            @Override
            public void popupMenuCanceled(PopupMenuEvent e) {}
        });
    }

    /**
     * Prepares the editor to sit inline in an order entry: without a border of its own, on the
     * background of its panel.
     */
    public void initInline()
    {
        setBorder(null);
        setOpaque(false);
    }

    /**
     * Opens or closes the list of the editor's entries; a closed editor shows only the entry.
     */
    public void setExpanded(boolean expanded)
    {
        if (isShowing() || !expanded)
            setPopupVisible(expanded);
    }

    public void setEditorId(ID editorId)
    {
        m_editorId = editorId;
    }

    /**
     * Sets the theme of the editor, whose background color key is the theme key followed by
     * ".background".
     */
    public void setThemeKey(String themeKey)
    {
        m_themeKey = themeKey;
        Color themed = UIManager.getColor(themeKey + ".background");
        Color base = themed != null ? themed : UIManager.getColor("ComboBox.background");
        if (base != null)
            setBackground(backgroundFor(base));
    }

    /**
     * Returns the background of the editor for the background of its theme.
     */
    protected Color backgroundFor(Color color)
    {
        return color;
    }

    /**
     * Sets how many entries the editor remembers; older ones are dropped.
     */
    public void setHistoryLimit(int limit)
    {
        m_historyLimit = Math.max(0, limit);
        trimHistory();
    }

    /**
     * Remembers an entry at the top of the history.
     */
    private void addToHistory(Object entry)
    {
        removeItem(entry);
        insertItemAt(entry, 0);
        setSelectedItem(entry);
        trimHistory();
    }

    private void trimHistory()
    {
        while (getItemCount() > m_historyLimit)
            removeItemAt(getItemCount() - 1);
    }

    /**
     * Adds a listener that hears when Enter is pressed in the editor.
     */
    public void addEnterListener(ActionListener listener)
    {
        if (getEditor().getEditorComponent() instanceof JTextField)
            ((JTextField) getEditor().getEditorComponent()).addActionListener(listener);
    }

    /**
     * Selects the contract, adding it to the editor's items when it is not there.
     */
    public void setContract(Contract contract)
    {
        QuoteElement element = QuoteElement.fromContract(contract);
        for (int i = 0; i < getItemCount(); i++) {
            if (element.equals(getItemAt(i))) {
                setSelectedIndex(i);
                return;
            }
        }
        insertItemAt(element, 0);
        setSelectedIndex(0);
    }

    /**
     * The contract of the selected item, or null when the item names none.
     */
    public MarketDataContract getContract()
    {
        Object item = getSelectedItem();
        return item instanceof QuoteElement ? ((QuoteElement) item).getContract() : null;
    }

    /**
     * Replaces the items with the quote elements.
     */
    public void setQuoteElements(ArQuoteElements elements)
    {
        removeAllItems();
        for (QuoteElement e : elements)
            addItem(e);
    }

    @Override
    public String toString()
    {
        return "ContractEditor[" + m_editorId + ", theme=" + m_themeKey + "]";
    }

    /**
     * The places where a contract editor is used; each keeps its own history.
     */
    public enum ID
    {
        OPTION_TRADER,
        PERFORMANCE_GRAPH,
        PERFORMANCE_SCENARIO,
        PROBABILITY_LAB
    }
}

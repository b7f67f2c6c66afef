package veldaren.contract;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;

import belvalio.chart.ChartData;

import jclient.MarketDataContract;

import trader.configuration.data.QuoteElement;

/**
 * The combo box in which a window's contract is typed or picked. Its editor is a contract
 * editor; the items are the contracts entered before, up to the maximum.
 */
public class ContractComboBox extends ContractEditor implements ComboBoxContainer, ContractSelector
{
    private MarketDataContract m_defaultContract = MarketDataContract.EMPTY;
    private Object m_lastSelected;
    private Object m_currentSelected;
    private int m_suspended;

    /**
     * Makes the combo box over the model when it is a combo box model, else over its own list.
     */
    @SuppressWarnings("unchecked")
    public ContractComboBox(Object model)
    {
        if (model instanceof ComboBoxModel)
            setModel((ComboBoxModel<Object>) model);
    }

    /**
     * Sets the combo box up: it is editable, with a contract editor.
     */
    public void init()
    {
        setEditable(true);
        setEditor(new ContractComboEditor());
    }

    @Override
    public JComboBox<?> getComboBox()
    {
        return this;
    }

    /**
     * Takes the settings of the combo box, which are the maximum of entries when they are a
     * number.
     */
    public void applySettings(Object settings)
    {
        if (settings instanceof Number)
            setMaxItems(((Number) settings).intValue());
    }

    /**
     * Sets how many entries are kept; a negative number keeps them all.
     */
    public void setMaxItems(int max)
    {
        setHistoryLimit(max < 0 ? Integer.MAX_VALUE : max);
    }

    public void addEditorListener(ActionListener listener)
    {
        getEditor().addActionListener(listener);
    }

    public void removeEditorListener(ActionListener listener)
    {
        getEditor().removeActionListener(listener);
    }

    public void addEditorActionListener(ActionListener listener)
    {
        addEditorListener(listener);
    }

    public void setDefaultContract(MarketDataContract contract)
    {
        m_defaultContract = contract;
    }

    /**
     * Shows the contract; null shows the default contract.
     */
    public void setContract(MarketDataContract contract)
    {
        MarketDataContract c = contract != null ? contract : m_defaultContract;
        QuoteElement element = QuoteElement.of(c);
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
     * Shows the chart data as the selected item.
     */
    public void setChartData(ChartData data)
    {
        setSelectedItem(data);
    }

    /**
     * Releases the combo box: its listeners and items go.
     */
    public void destroy()
    {
        for (ActionListener l : getActionListeners())
            removeActionListener(l);
        removeAllItems();
    }

    /**
     * The default handling of an action of the combo box's editor: the typed text becomes the
     * selected item.
     */
    public static void handleAction(ContractComboBox combo, ActionEvent event)
    {
        Object item = combo.getEditor().getItem();
        if (combo.getEditor() instanceof ContractTextEditor) {
            String text = ((ContractTextEditor) combo.getEditor()).getInputText();
            if (!text.isEmpty())
                item = text;
        }
        combo.setSelectedItem(item);
    }

    /** The selected item when it is a quote element, else null. */
    public QuoteElement getSelectedElement()
    {
        Object item = getSelectedItem();
        return item instanceof QuoteElement ? (QuoteElement) item : null;
    }

    /** The item that was selected before the current one. */
    public Object getLastSelected()
    {
        return m_lastSelected;
    }

    /** Until resumeEvents, the combo box tells its action listeners nothing. */
    public void suspendEvents()
    {
        m_suspended++;
    }

    public void resumeEvents()
    {
        m_suspended = Math.max(0, m_suspended - 1);
    }

    @Override
    protected void selectedItemChanged()
    {
        Object item = getSelectedItem();
        if (item != m_currentSelected) {
            m_lastSelected = m_currentSelected;
            m_currentSelected = item;
        }
        super.selectedItemChanged();
    }

    @Override
    protected void fireActionEvent()
    {
        if (m_suspended == 0)
            super.fireActionEvent();
    }
}

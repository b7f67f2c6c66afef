package veldaren.contract;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import belvalio.chart.PropertySet;

import jclient.Contract;

/**
 * Hears the selections of a contract editor and says what was selected: a contract, the
 * properties of a quote, or nothing.
 */
public abstract class ContractSelectionAction implements ActionListener
{
    private final ContractEditor m_editor;

    protected ContractSelectionAction(ContractEditor editor)
    {
        m_editor = editor;
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        Object item = m_editor.getSelectedItem();
        if (item == null)
            onSelectionCleared();
        else if (item instanceof Contract)
            onContractSelected((Contract) item);
        else if (item instanceof PropertySet)
            onPropertiesSelected((PropertySet) item);
    }

    protected abstract void onContractSelected(Contract contract);

    protected abstract void onSelectionCleared();

    protected abstract void onPropertiesSelected(PropertySet properties);
}

package veldaren.wintab;

import feature.company.fundamentals.logic.ContractComboModel;
import feature.company.fundamentals.logic.FundamentalsModel;

import javax.swing.DefaultComboBoxModel;

/**
 * The model of the contract combo box of a chart tab: the contracts entered in the tab's
 * context.
 */
public class ContractComboBoxModel extends DefaultComboBoxModel<Object> implements ContractComboModel, FundamentalsModel
{
    private final WintabContext2 m_context;

    public ContractComboBoxModel(WintabContext2 context)
    {
        m_context = context;
    }

    public WintabContext2 getContext()
    {
        return m_context;
    }
}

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
    private final WindowTabContext m_context;

    public ContractComboBoxModel(WindowTabContext context)
    {
        m_context = context;
    }

    public WindowTabContext getContext()
    {
        return m_context;
    }
}

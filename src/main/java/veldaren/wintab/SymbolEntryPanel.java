package veldaren.wintab;

import feature.company.fundamentals.logic.FundamentalsModel;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JPanel;

import veldaren.contract.ContractComboBox;

/**
 * The row in which a tab's symbol is entered; subclasses give its combo box.
 */
public class SymbolEntryPanel extends JPanel
{
    private int m_fixedHeight = -1;

    /**
     * The row of the tab's context; its combo box offers the contracts entered in the context.
     */
    public SymbolEntryPanel(WindowTabContext context)
    {
        super(new BorderLayout());
        setOpaque(false);
        add(createComboBox(new ContractComboBoxModel(context)), BorderLayout.CENTER);
    }

    protected ContractComboBox createComboBox(FundamentalsModel model)
    {
        ContractComboBox combo = new ContractComboBox(model);
        combo.init();
        return combo;
    }

    /**
     * Keeps the row at the height; a negative height lets it size itself.
     */
    public void setFixedHeight(int height)
    {
        m_fixedHeight = height;
        revalidate();
    }

    @Override
    public Dimension getPreferredSize()
    {
        Dimension d = super.getPreferredSize();
        if (m_fixedHeight >= 0)
            d.height = m_fixedHeight;
        return d;
    }
}

package veldaren.massedit;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import ji18n.Language;

import trader.order.UpdatePricesParameters;

/**
 * The options of a mass edit of orders: which orders it changes, and whether market orders
 * become limit orders.
 */
public class MassEditOptionsPanel extends JPanel
{
    private final JRadioButton m_selectedOnly = new JRadioButton(Language.get("Selected_Orders_Only"));
    private final JRadioButton m_allOnPage = new JRadioButton(Language.get("All_Orders_On_Page"));
    private final JCheckBox m_convertMktToLmt = new JCheckBox(Language.get("Convert_MKT_To_LMT"));

    public MassEditOptionsPanel(UpdatePricesParameters params)
    {
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        ButtonGroup group = new ButtonGroup();
        group.add(m_selectedOnly);
        group.add(m_allOnPage);
        boolean all = params.getWhichOrders() == UpdatePricesParameters.WhichOrders.ALL_ORDERS_ON_PAGE;
        m_allOnPage.setSelected(all);
        m_selectedOnly.setSelected(!all);
        m_convertMktToLmt.setSelected(params.isConvertMktToLmt());
        add(m_selectedOnly);
        add(m_allOnPage);
        add(m_convertMktToLmt);
    }

    /**
     * Any choice of these options is valid, so there is nothing to tell.
     */
    public String getValidationMessage()
    {
        return null;
    }

    public void saveTo(UpdatePricesParameters params)
    {
        params.setWhichOrders(m_allOnPage.isSelected() ? UpdatePricesParameters.WhichOrders.ALL_ORDERS_ON_PAGE
            : UpdatePricesParameters.WhichOrders.SELECTED_ORDERS_ONLY);
        params.setConvertMktToLmt(m_convertMktToLmt.isSelected());
    }
}

package veldaren.massedit;

import java.awt.GridLayout;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import ji18n.Language;

import trader.order.UpdatePricesParameters;

/**
 * The price changes of a mass edit: how far buy and sell prices move, and their trailing
 * amounts, with the sell side as the mirror image of the buy side when asked. A panel may show
 * one side only, and may be read-only.
 */
public class PriceEditPanel extends JPanel
{
    private final JTextField m_buyOffset = new JTextField(8);
    private final JTextField m_buyTrailing = new JTextField(8);
    private final JTextField m_sellOffset = new JTextField(8);
    private final JTextField m_sellTrailing = new JTextField(8);
    private final JCheckBox m_mirror = new JCheckBox(Language.get("Mirror_Image"));

    public PriceEditPanel(Object context, UpdatePricesParameters params, Object presets, boolean buyOnly, boolean sellOnly, boolean readOnly)
    {
        super(new GridLayout(0, 2, 4, 2));
        m_buyOffset.setText(Double.toString(params.getBuyOffsetAmount()));
        m_buyTrailing.setText(Double.toString(params.getBuyTrailingAmt()));
        m_sellOffset.setText(Double.toString(params.getSellOffsetAmount()));
        m_sellTrailing.setText(Double.toString(params.getSellTrailingAmt()));
        m_mirror.setSelected(params.isMirrorImage());
        if (!sellOnly) {
            add(new JLabel(Language.get("Buy_Offset")));
            add(m_buyOffset);
            add(new JLabel(Language.get("Buy_Trailing_Amount")));
            add(m_buyTrailing);
        }
        if (!buyOnly) {
            add(new JLabel(Language.get("Sell_Offset")));
            add(m_sellOffset);
            add(new JLabel(Language.get("Sell_Trailing_Amount")));
            add(m_sellTrailing);
        }
        add(m_mirror);
        for (JTextField f : new JTextField[] {m_buyOffset, m_buyTrailing, m_sellOffset, m_sellTrailing})
            f.setEditable(!readOnly);
        m_mirror.setEnabled(!readOnly);
    }

    private static boolean isNumber(JTextField field)
    {
        try {
            Double.parseDouble(field.getText().trim());
            return true;
        }
        catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Returns what is wrong with the amounts, or null when they are all numbers.
     */
    public String getValidationMessage()
    {
        for (JTextField f : new JTextField[] {m_buyOffset, m_buyTrailing, m_sellOffset, m_sellTrailing}) {
            if (!isNumber(f))
                return Language.get("Invalid_Amount") + ": " + f.getText();
        }
        return null;
    }

    public void saveTo(UpdatePricesParameters params)
    {
        double buyOffset = Double.parseDouble(m_buyOffset.getText().trim());
        double buyTrailing = Double.parseDouble(m_buyTrailing.getText().trim());
        params.setBuyOffsetAmount(buyOffset);
        params.setBuyTrailingAmt(buyTrailing);
        params.setMirrorImage(m_mirror.isSelected());
        if (m_mirror.isSelected()) {
            params.setSellOffsetAmount(-buyOffset);
            params.setSellTrailingAmt(buyTrailing);
        }
        else {
            params.setSellOffsetAmount(Double.parseDouble(m_sellOffset.getText().trim()));
            params.setSellTrailingAmt(Double.parseDouble(m_sellTrailing.getText().trim()));
        }
    }
}

package feature.portfoliobuilder.ui;

import feature.market.CurrencyFormat;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JButton;

import veldaren.ToggleButtonPair;

import trader.common.tag.TimeTagLabels;

/**
 * Pair of buttons that switch between percent and currency display: the first shows "%", the
 * second the formatted currency code. Clicking "%" calls onPercentToggled(false), and clicking the
 * currency button calls onPercentToggled(true). Through setPercentMode these end in
 * setToggleState(true) and setToggleState(false).
 */
public class ToggleButtonBar extends ToggleButtonPair
{
    public JButton getPercentButton()
    {
        return getFirstButton();
    }

    public JButton getCurrencyButton()
    {
        return getSecondButton();
    }

    public ToggleButtonBar(String code)
    {
        getPercentButton().setText("%");
        getPercentButton().addActionListener(new ToggleOffListener(this));
        getPercentButton().setBorder(BorderFactory.createEmptyBorder(0, 4, 0, 5));
        getPercentButton().setToolTipText(TimeTagLabels.DISPLAY_MODE_TOOLTIP.text());
        getCurrencyButton().addActionListener(new ToggleOnListener(this));
        getCurrencyButton().setBorder(BorderFactory.createEmptyBorder(0, 6, 0, 5));
        getCurrencyButton().setToolTipText(TimeTagLabels.DISPLAY_MODE_TOOLTIP.text());
        // The button text is the currency code as CurrencyFormat formats it; setCurrencyText
        // reapplies this later.
        getCurrencyButton().setText(CurrencyFormat.format(code));
        // The buttons are laid out after their texts, borders and tooltips are set.
        layoutButtons();
    }

    /** Sets the background of both buttons. */
    public void setButtonBackground(Color color)
    {
        getPercentButton().setBackground(color);
        getCurrencyButton().setBackground(color);
    }

    /** Sets the font of both buttons. */
    public void setButtonFont(Font font)
    {
        getPercentButton().setFont(font);
        getCurrencyButton().setFont(font);
    }

    public void setCurrencyText(String code)
    {
        getCurrencyButton().setText(CurrencyFormat.format(code));
    }

    public final void setPercentMode(boolean percentMode)
    {
        // Inverts the flag: percent mode true gives toggle state false.
        super.setToggleState(!percentMode);
    }

    /**
     * Subclasses such as PanelToggleBar extend this hook; calling super keeps the toggle state in
     * step.
     */
    protected void onPercentToggled(boolean percent)
    {
        setPercentMode(percent);
    }
}

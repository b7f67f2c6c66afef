package feature.combo;

import javax.swing.JPanel;

import feature.combo.arbitrage.SubmitMode;

import jclient.ContractInfo;

import elrelin.SecDef;

/**
 * The ratio panel of a combo order frame: it shows the combo, checks it and submits its order.
 */
public abstract class ComboRatioPanel extends JPanel
{
    private volatile SecDef underlying;

    public abstract void refresh();

    public abstract void stop();

    public abstract boolean canClose();

    public abstract boolean isAlternate();

    public abstract void submit(ContractInfo state, SubmitMode mode);

    static void setUnderlying(ComboRatioPanel container, SecDef underlying)
    {
        container.underlying = underlying;
    }
}

package pelbetec;

import jalrotor.def.AccountSpec;

import jclient.MarketDataContract;

import pelbetec.selection.SelectedItem;
import pelbetec.selection.SelectionMode;

/**
 * A position of the rebalance window: a contract held in an account, with its current share of
 * the account and its target share, in percent.
 */
public class RebalancePosition extends SelectedItem {
    private final double m_currentPercent;
    private double m_targetPercent;

    /**
     * @param currentPercent the share of the account the position has now, NaN if not known
     * @param targetPercent the share it should have, NaN if none is set
     */
    public RebalancePosition(MarketDataContract contract, AccountSpec account, SelectionMode mode, double currentPercent,
                          double targetPercent) {
        super(contract, null, account, mode);
        m_currentPercent = currentPercent;
        m_targetPercent = targetPercent;
    }

    public double getTargetPercent() {
        return m_targetPercent;
    }

    /**
     * @return true if the current share is known and differs from the target
     */
    public boolean canApplyCurrentAsTarget() {
        return !Double.isNaN(m_currentPercent) && m_currentPercent != m_targetPercent;
    }

    /**
     * Makes the current share of the position its target.
     */
    public void applyCurrentAsTarget() {
        if (canApplyCurrentAsTarget()) {
            m_targetPercent = m_currentPercent;
        }
    }

    /**
     * @return true if there are positions and each has a contract and an account to rebalance
     */
    public static boolean canRebalance(RebalancePosition[] items) {
        if (items == null || items.length == 0) {
            return false;
        }
        for (RebalancePosition item : items) {
            if (!item.hasContract() || item.getAccountSpec() == null) {
                return false;
            }
        }
        return true;
    }
}

package jclient;

import feature.combo.position.ComboPosition;
import feature.combo.position.ComboPositionAggregation;

import jalrotor.def.AccountSpec;

import jcolumn.portfolio.PositionView;

import jfix.ContractSpec;

import portfolio.AggregatedPosition;
import portfolio.PortfolioRow;

import talrenex.calc.CalcContext;

/**
 * The positions of the session's contracts summed over its accounts.
 */
public class AggregatedPositions {
    private final AccountModel m_accounts;

    AggregatedPositions(AccountModel accounts) {
        m_accounts = accounts;
    }

    /**
     * The positions that the session's accounts hold in the contract, null for an invalid
     * contract. Both views read the positions that the server last sent.
     */
    public AggregatedPosition findPosition(MarketDataContract contract, PositionView view) {
        return MarketDataContract.isInvalid(contract) ? null : new ContractPositions(contract);
    }

    /** The account's position in the combo of the key, or null when it holds none or no account is given. */
    public ComboPosition findCombo(Account account, PositionView view, ContractSpec comboKey) {
        return account == null ? null
                : AppContext.getInstance().getComboPositionService().findPosition(new AccountSpec(account.getId()), view, comboKey);
    }

    /** The portfolio row of the contract, or null when no account has a position in it. */
    public PortfolioRow findRow(MarketDataContract contract, PositionView view) {
        if (MarketDataContract.isInvalid(contract)) {
            return null;
        }
        ContractPositions positions = new ContractPositions(contract);
        return positions.quantity(ComboPositionAggregation.NONE) == Double.MAX_VALUE ? null : positions;
    }

    /** The positions of one contract over the accounts, read when asked. */
    private final class ContractPositions implements AggregatedPosition, PortfolioRow {
        private final MarketDataContract m_contract;

        ContractPositions(MarketDataContract contract) {
            m_contract = contract;
        }

        @Override
        public boolean isNonZero() {
            return isNonZero(ComboPositionAggregation.NONE);
        }

        /** Whether the accounts hold the contract, their combo positions counted as the aggregation says. */
        public boolean isNonZero(ComboPositionAggregation aggregation) {
            double quantity = quantity(aggregation);
            return quantity != Double.MAX_VALUE && quantity != 0;
        }

        /**
         * The quantity that the accounts hold, their combo positions counted as the aggregation
         * says; Double.MAX_VALUE when no account has a position in the contract.
         */
        double quantity(ComboPositionAggregation aggregation) {
            double sum = Double.MAX_VALUE;
            for (String id : m_accounts.getAccountIds()) {
                double quantity = m_accounts.forSpec(new AccountSpec(id)).position(m_contract, aggregation);
                if (quantity != Double.MAX_VALUE) {
                    sum = sum == Double.MAX_VALUE ? quantity : sum + quantity;
                }
            }
            return sum;
        }

        /** The position value: the quantity held under the aggregation that the basis names, the legs only for another. */
        @Override
        public double value(Object basis, boolean frozen, CalcContext context) {
            return quantity(basis instanceof ComboPositionAggregation ? (ComboPositionAggregation) basis : ComboPositionAggregation.NONE);
        }
    }
}

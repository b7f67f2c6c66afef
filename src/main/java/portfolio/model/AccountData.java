package portfolio.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jalrotor.AccountBalance;

import jclient.MarketDataContract;

import jfix.BalanceList;

import talrenex.PositionCalculator;

import portfolio.AccountEntry;
import portfolio.PortfolioPosition;

/**
 * What an account holds, read from the account model: its positions, with their market values,
 * and one entry for each currency of its balances.
 */
class AccountData {
    private final String m_name;
    private final List<PortfolioPosition> m_positions = new ArrayList<PortfolioPosition>();
    private final List<AccountEntry> m_entries = new ArrayList<AccountEntry>();

    AccountData(PositionCalculator calculator, BalanceList balances) {
        m_name = calculator.getAccount().getAccountId();
        Map<String, Integer> positionsByCurrency = new HashMap<String, Integer>();
        for (Integer conid : calculator.getConids()) {
            double quantity = calculator.quantity(conid.intValue());
            if (quantity == 0) {
                continue;
            }
            MarketDataContract contract = MarketDataContract.forConid(conid.intValue());
            PortfolioPosition position = new PortfolioPosition(contract, quantity, calculator.modelValue(conid.intValue(), null));
            m_positions.add(position);
            String currency = contract.getCurrency();
            if (currency != null) {
                positionsByCurrency.merge(currency, 1, Integer::sum);
            }
        }
        if (balances != null) {
            for (AccountBalance balance : balances) {
                Integer count = positionsByCurrency.get(balance.getCurrency());
                m_entries.add(new AccountEntry(balance.getCurrency(), balance.getAmount(), count == null ? 0 : count.intValue()));
            }
        }
    }

    String getName() {
        return m_name;
    }

    List<PortfolioPosition> getPositions() {
        return Collections.unmodifiableList(m_positions);
    }

    List<AccountEntry> getEntries() {
        return Collections.unmodifiableList(m_entries);
    }
}

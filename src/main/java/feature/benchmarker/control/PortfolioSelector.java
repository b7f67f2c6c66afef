package feature.benchmarker.control;

import feature.font.FontType;

import jalrotor.AccountListModel;
import jalrotor.AccountRowRenderer;
import jalrotor.def.AccountSpec;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import jclient.AppContext;

import jfix.AllocationAccount;

import veldaren.plaf.ComboPanel;

/**
 * Picks the portfolio that the control view compares: each account of the session, and all
 * accounts together where the portfolio allows it. A pick goes to the listener.
 */
class PortfolioSelector extends ComboPanel {
    final BenchmarkerControlView view;
    private final AccountListModel model;

    PortfolioSelector(BenchmarkerControlView view, AccountSpec selected, PartitionStateManager loader, final IndexSelectionListener listener, FontType fontType) {
        this.view = view;
        List<AccountSpec> accounts = new ArrayList<AccountSpec>();
        if (loader.canUsePortfolio()) {
            accounts.add(AccountSpec.ALL);
        }
        for (AllocationAccount account : AppContext.getInstance().getAccounts().getAccountList()) {
            accounts.add(new AccountSpec(account.getId()));
        }
        model = new AccountListModel(accounts);
        model.setSelected(selected);
        model.addChangeListener(new ChangeListener() {
            @Override
            public void stateChanged(ChangeEvent e) {
                listener.accountSelected(model.getSelected());
            }
        });
        setFont(fontType.font());
        setDisplayComponent(new ThemedRowPanel(view, model, new AccountRowRenderer(), true));
    }
}

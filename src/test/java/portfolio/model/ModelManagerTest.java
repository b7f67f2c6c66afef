package portfolio.model;

import static org.junit.Assert.assertEquals;

import java.util.Collections;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import jalrotor.AccountBalance;
import jalrotor.def.AccountSpec;
import jalrotor.models.Callback;
import jclient.AppContext;
import jfix.BalanceList;

/** The account data that a model is loaded from: the account's positions and its cash by currency. */
public class ModelManagerTest {
    @Test
    public void theBaseCurrencyTotalIsNoCashCurrencyOfItsOwn() throws Exception {
        // the session's balances hold the cash twice: as the base total and in its currency
        BalanceList balances = new BalanceList();
        balances.add(new AccountBalance("BASE", 1000));
        balances.add(new AccountBalance("USD", 1000));
        AppContext.getInstance().getAccountModel().setBalances("U900001", balances);
        AccountSpec account = new AccountSpec("U900001");
        BlockingQueue<PositionItem> answers = new LinkedBlockingQueue<PositionItem>();
        new ModelManager(account, null).requestAccountData(account, new Callback<PositionItem>() {
            @Override
            public void execute(PositionItem item) {
                answers.add(item);
            }
        });
        assertEquals(Collections.singletonMap("USD", 1000.0), answers.poll(10, TimeUnit.SECONDS).getCash());
    }
}

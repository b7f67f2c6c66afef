package feature.partitions;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import feature.partitions.ui.CellRow;
import feature.partitions.ui.ColumnRow;
import feature.partitions.ui.PartitionOrdersPage;
import jalrotor.AccountEntry;
import jalrotor.PortfolioType;
import jalrotor.def.AccountSpec;
import jclient.AppContext;
import jclient.ClientContext;
import jfix.AccountEntries;
import jfix.AccountUpdate;
import jtable.row.TreeRows;
import jutils.async.AsyncListener;
import portfolio.PortfolioModel;

/**
 * The partitions' balances: the account values that a partition subscription hears, kept by the
 * account in the cache, and the balance rows that a cell map places under its view on the page.
 */
public class PartitionsJobTest {
    private static AppContext s_context;

    @BeforeClass
    public static void logIn() throws Exception {
        // the session of the other jobs, whose class is private to their package
        java.lang.reflect.Method start = Class.forName("jclient.LoggedInSession").getDeclaredMethod("start");
        start.setAccessible(true);
        s_context = (AppContext) start.invoke(null);
    }

    @Test
    public void aNewBalanceRowGoesAfterTheViewsRows() {
        PartitionOrdersPage page = new PartitionOrdersPage((PortfolioModel) null);
        // as PartitionManager.refreshView places a view, below another root row of the page
        page.getRowModel().addRoot(new CellRow(page, "Cash", CellRow.keyFor("Cash")));
        CellRow view = new CellRow(page, "NetLiquidation", CellRow.keyFor("NetLiquidation"));
        page.getRowModel().addRoot(view);
        page.getRowModel().addChild(view, new ColumnRow(page, new Partition("U1"), new DpmbBalance(null, "USD"), 1));
        PartitionCellMap cells = new PartitionCellMap("NetLiquidation");
        cells.putOrRemove(new Partition("U2"), new DpmbBalance(null, "EUR"));
        cells.syncRows(view, page);
        List<String> labels = new ArrayList<String>();
        for (ClientContext row : TreeRows.childrenOf(view)) {
            labels.add(((ColumnRow) row).getLabel());
        }
        assertEquals("[U1.USD, U2.EUR]", labels.toString());
    }

    @Test
    public void anUpdateOfOneFieldKeepsTheAccountsOtherEntries() throws Exception {
        AccountSpec spec = s_context.selectedAccount();
        PartitionDataCache cache = new PartitionDataCache();
        List<AccountEntries> heard = new ArrayList<AccountEntries>();
        AsyncListener<AccountEntries> listener = new AsyncListener<AccountEntries>() {
            @Override
            public void onResult(AccountEntries entries) {
                heard.add(entries);
            }

            @Override
            public void onError(Throwable error) {
            }
        };
        cache.subscribe(spec, listener);
        // the listener that a subscription of the cache hears the account's portfolio updates by
        PortfolioUpdateListener updates = new PortfolioUpdateListener(new PartitionSubscription(cache, spec, null));
        updates.onUpdate(new AccountUpdate(spec, "NetLiquidation", "1000", 0), PortfolioType.IB);
        updates.onUpdate(new AccountUpdate(spec, "CashBalance", "250", 0), PortfolioType.IB);
        updates.onUpdate(new AccountUpdate(spec, "NetLiquidation", "1100", 0), PortfolioType.IB);
        cache.unsubscribe(spec, listener);
        List<String> entries = new ArrayList<String>();
        for (AccountEntry entry : heard.get(heard.size() - 1)) {
            entries.add(entry.getDetails() + "=" + entry.getValue());
        }
        assertEquals("[CashBalance=250.0, NetLiquidation=1100.0]", entries.toString());
    }
}

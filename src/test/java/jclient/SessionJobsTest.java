package jclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.nio.file.Files;
import java.util.Collections;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import belvalio.Settings;
import belvalio.WindowConfiguration;
import belvalio.WindowGroup;
import elrelin.ProcessEvent;
import elrelin.SecDef;
import feature.derivatives.ContractSpec;
import feature.derivatives.DerivativeCallback;
import feature.derivatives.DerivativeDispatcher;
import feature.derivatives.DerivativesService;
import feature.desktop.DesktopConfigUtil;
import feature.desktop.DesktopConfiguration;
import feature.fyi.FyiManager;
import feature.mt.AdjustmentListener;
import feature.mt.shared.history.AdjustmentHistory;
import feature.optionexercise.OptionExerciseWindowFactory;
import feature.tabs.DesktopTabTemplatesConfiguration;
import jalrotor.balance.BalanceTableModel;
import jalrotor.def.AccountSpec;
import jfix.BalanceList;
import jfix.InstrumentDetails;
import jutils.async.ResultCallback;
import obtator.belvalio.JtsSettings;
import pelbetec.UpdatePricesAction;
import scanner.ScanParameterResponse;
import scanner.ScanParametersContext;
import scanner.ScannerItemRegistry;
import scanner.ScannerService;
import solleza.data.ExchangeLocalPeriod;
import solleza.settings.BarSize;
import solleza.settings.TimePeriod;
import solleza.settings.TimePeriodData;
import solleza.settings.TimePeriodSetting;
import solleza.settings.TimePeriodStyle;
import talrenex.AccountDataSource;
import trader.common.factory.ApplicationFactory;
import trader.qx.MetaColumnContent;
import trader.qx.QuoteMatrixContent;
import trader.rebalance.RebalancerFactory;

/** The jobs of a logged-in session, each sent by the client's own classes to the stand-in server. */
public class SessionJobsTest {
    private static AppContext s_context;

    @BeforeClass
    public static void logIn() throws Exception {
        s_context = LoggedInSession.start();
    }

    @Test
    public void looksUpTheContractsOfASymbol() throws Exception {
        BlockingQueue<ProcessEvent> answers = new LinkedBlockingQueue<ProcessEvent>();
        s_context.send((Component) null, "AAPL", "AAPL", (ProcessCallback) answers::add);
        ProcessEvent event = LoggedInSession.next(answers);
        assertEquals("AAPL", event.getTitle());
        // one answer comes per match: the event waits for all of them, the stock and its ten options
        assertEquals(11, event.getResults().size());
        SecDef stock = event.getResults().get(0);
        assertEquals(1001, stock.getConid());
        assertEquals("NASDAQ", stock.getExchange());
        assertEquals("USD", stock.getCurrency());
        assertEquals(180, event.getResults().get(1).getStrike(), 0.001);

        // no match still answers, with no contract
        s_context.send((Component) null, "NOSUCH", "NOSUCH", (ProcessCallback) answers::add);
        assertTrue(LoggedInSession.next(answers).getResults().isEmpty());
    }

    @Test
    public void eachToolWindowHasTheOneMakerThatTheSessionsFactoryRegistered() {
        ApplicationFactory windows = s_context.getApplicationFactory();
        assertSame(windows, s_context.getApplicationFactory());
        assertSame(windows.findWindow(OptionExerciseWindowFactory.class), s_context.getWindowFactories().getOptionExerciseFactory());
        assertSame(windows.findWindow(RebalancerFactory.class), s_context.getRebalanceManager());
        assertSame(windows.getComplex(), s_context.getWindowFactories().getComplexFactory());
        assertSame(windows.getTabs(), s_context.getDesktop().getTabFactory());
        assertSame(windows.getTabs(), s_context.getWorkspace().getTabSearch());
    }

    @Test
    public void theSessionStartLoadsTheLogonAccount() {
        // the session start's step "allocations reload", then the account attributes
        s_context.getAllocations().reload();
        assertEquals(java.util.Collections.singletonList("U100001"), s_context.getAccountModel().getAccountIds());
        assertEquals("U100001", s_context.getAccountModel().getDefaultAccountId());
    }

    @Test
    public void theFyiViewsFindTheSessionsFyiManager() {
        // looked up under its name in the session's services, started, rather than the fallback
        assertTrue(FyiManager.getInstance() != FyiManager.INSTANCE);
        assertTrue(FyiManager.getInstance().isEnabled());
    }

    @Test
    public void subscribesToTheAccountBalances() throws Exception {
        BlockingQueue<BalanceList> answers = new LinkedBlockingQueue<BalanceList>();
        s_context.getAccountModel().subscribe(new AccountSpec("U100001"), new ResultCallback<BalanceList>() {
            @Override
            public void onResult(BalanceList balances) {
                answers.add(balances);
            }
        });
        BalanceList balances = LoggedInSession.next(answers);
        assertEquals("BASE", balances.get(0).getCurrency());
        assertEquals(100000, balances.get(0).getAmount(), 0.001);
        assertEquals("USD", balances.get(1).getCurrency());
    }

    /** The Balances window's table: each row that the account's answer carries is filled, as the server computed it. */
    @Test
    public void fillsTheBalanceRowsOfTheAccountAnswer() throws Exception {
        AccountSpec account = new AccountSpec("U100001");
        BalanceTableModel table = new BalanceTableModel();
        SwingUtilities.invokeAndWait(() -> table.reload(account));
        AccountDataSource values = s_context.getAccountModel().get(account);
        String[] keys = {"NetLiquidation", "TotalCashValue", "GrossPositionValue", "UnrealizedPnL", "AvailableFunds", "BuyingPower"};
        // the values move with the prices: the rows are compared until they show the last answer
        long end = System.currentTimeMillis() + 20000;
        for (int i = 0; i < keys.length; i++) {
            String expected = new java.text.DecimalFormat("#,##0.00").format(values.getBalance(keys[i]));
            if (!expected.equals(valueOf(table, keys[i])) && System.currentTimeMillis() < end) {
                Thread.sleep(50);
                i = -1;
                continue;
            }
            assertEquals(keys[i], expected, valueOf(table, keys[i]));
        }
        // the server sends no equity with loan value: its row stays empty
        assertEquals(null, valueOf(table, "EquityWithLoanValue"));
    }

    /** The Total column of the table's row of the key, read on the event thread. */
    private static Object valueOf(BalanceTableModel table, String key) throws Exception {
        Object[] value = new Object[1];
        SwingUtilities.invokeAndWait(() -> {
            for (int row = 0; row < table.getRowCount(); row++) {
                if (key.equals(table.getRowSpec(row).getKey())) {
                    value[0] = table.getValueAt(row, 1);
                }
            }
        });
        return value[0];
    }

    @Test
    public void asksTheHistoryServerForAdjustments() throws Exception {
        BlockingQueue<Object> answers = new LinkedBlockingQueue<Object>();
        AdjustmentListener listener = new AdjustmentListener() {
            @Override
            public void onAdjustments(AdjustmentHistory history) {
                answers.add(history);
            }

            @Override
            public void onFailure(String reason) {
                answers.add(reason);
            }

            @Override
            public void onUnavailable(String reason) {
                answers.add(reason);
            }
        };
        AdjustmentService service = s_context.services().adjustmentService();
        service.requestAdjustments(1001, "AAPL", "USD", InstrumentDetails.STOCK, "NASDAQ", null, null, listener);
        assertTrue(LoggedInSession.next(answers) instanceof AdjustmentHistory);

        // the server's error reaches the listener as a failure
        service.requestAdjustments(999999, "NONE", "USD", InstrumentDetails.STOCK, "NASDAQ", null, null, listener);
        assertEquals("Unknown contract", LoggedInSession.next(answers));

        // without a connection nothing is sent, and the listener hears why
        obtator.jconnection.Connection connection = s_context.getServerConnection();
        s_context.setServerConnection(null);
        try {
            service.requestAdjustments(1001, "AAPL", "USD", InstrumentDetails.STOCK, "NASDAQ", null, null, listener);
            assertEquals("not connected, AAPL@NASDAQ USD", LoggedInSession.next(answers));
        } finally {
            s_context.setServerConnection(connection);
        }
    }

    @Test
    public void loadsTheDerivativesOfAnUnderlying() throws Exception {
        BlockingQueue<Object> answers = new LinkedBlockingQueue<Object>();
        DerivativeDispatcher dispatcher = (DerivativeDispatcher) s_context.services().lookup("LightWeightDerivativeRequestManager");
        DerivativeCallback callback = new DerivativeCallback() {
            @Override
            public void onCacheReceived(DerivativesService cache) {
                answers.add(cache);
            }

            @Override
            public void onError(String message) {
                answers.add(message);
            }
        };
        dispatcher.createManager(0, "AAPL", callback);
        DerivativesService cache = (DerivativesService) LoggedInSession.next(answers);
        assertEquals("[OPT]", cache.getTypes().toString());
        assertEquals(10, cache.getAll().size());
        for (ContractSpec option : cache.getAll()) {
            assertEquals(1001, option.getUnderlyingConId());
        }

        dispatcher.createManager(0, "NOSUCH", callback);
        assertEquals("No Underlying found", LoggedInSession.next(answers));
    }

    @Test
    public void receivesTheScannerParameters() throws Exception {
        ScannerItemRegistry registry = ScannerService.getInstance().getRegistry();
        registry.ensureParameters();
        ScanParameterResponse response = ScanParameterResponse.EMPTY;
        for (int i = 0; i < 200 && ScanParameterResponse.isEmpty(response); i++) {
            Thread.sleep(100);
            response = registry.getScanParameters(ScanParametersContext.Default, null);
        }
        assertEquals("TOP_PERC_GAIN", response.getScanTypes().get(0).getCode());
    }

    @Test
    public void theTabsAndChartPeriodsSavedAtTheExitComeBackAtTheNextLogin() throws Exception {
        // what the exit's save step writes: the main window's tabs, their templates, its group, the
        // period that the chart's period popup keeps and an open watchlist with its rows
        Settings saved = new Settings();
        WindowConfiguration main = saved.getWindowConfigurations().create("Main Window", 0);
        main.setGroup(WindowGroup.GROUP_2);
        DesktopConfiguration tab = new DesktopConfiguration();
        tab.setName("Second tab");
        DesktopConfigUtil.attach(main, tab);
        main.setExtension("TEMPLATES_MAP", new DesktopTabTemplatesConfiguration(Collections.singletonMap("Second tab", "Trading")));
        TimePeriodData period = new TimePeriodData(new TimePeriodSetting(TimePeriod.parse("3m"),
                BarSize.of(ExchangeLocalPeriod.DAY, 1)), TimePeriodStyle.DEFAULT, true);
        saved.getChartSettings().getWindowConfig().getCustomPeriods().add(period);
        QuoteMatrixContent watchlist = new QuoteMatrixContent(2, "Watchlist", QuoteMatrixContent.Type.ORDINAL);
        MetaColumnContent rows = new MetaColumnContent();
        rows.setEntries(new ArTickerEntry());
        rows.getEntries().add(TickerEntry.text("XOM"));
        watchlist.getColumns().add(rows);
        WindowConfiguration watchlistWindow = new WindowConfiguration(0, "Watchlist");
        watchlistWindow.setContent(watchlist);
        saved.getWindows().add(watchlistWindow);
        String jtsDir = JtsSettings.getBaseDir();
        JtsSettings.setBaseDir(Files.createTempDirectory("jts").toString());
        try {
            saved.save();
            Settings restored = new Settings();
            restored.initialize();
            assertTrue(!restored.isFreshSettings());
            WindowConfiguration window = restored.getWindowConfigurations().get(0);
            assertEquals("Main Window", window.getName());
            assertEquals(WindowGroup.GROUP_2, window.getGroup());
            assertEquals("Second tab", DesktopConfigUtil.getContainerTabs(window).getDesktops().get(0).getName());
            assertEquals("Trading", ((DesktopTabTemplatesConfiguration) window.getExtension("TEMPLATES_MAP")).getTemplates().get("Second tab"));
            assertEquals("[" + period + "]", restored.getChartSettings().getWindowConfig().getCustomPeriods().toString());
            QuoteMatrixContent rowsBack = (QuoteMatrixContent) restored.getWindows().getWindows().get(0).getActiveContent();
            assertEquals("XOM", rowsBack.getColumns().get(0).getEntries().get(0).getLabel());
        } finally {
            JtsSettings.setBaseDir(jtsDir);
        }
    }

    @Test
    public void theUpdatePricesPanelShowsTheStoredChoiceAfterAnEditThatWasNotApplied() {
        UpdatePricesAction action = new UpdatePricesAction();
        AbstractButton convertMarket = (AbstractButton) ((Container) action.createPanel(0).getComponent(0)).getComponent(2);
        boolean stored = convertMarket.isSelected();
        convertMarket.setSelected(!stored);
        AbstractButton shown = (AbstractButton) ((Container) action.createPanel(0).getComponent(0)).getComponent(2);
        assertEquals(stored, shown.isSelected());
    }
}

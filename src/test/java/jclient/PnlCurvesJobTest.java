package jclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import com.ib.jolt.ref.contract.ContractID;

import calvarel.ia.PriceScan;
import calvarel.ia.PriceScanIf.PriceScanType;
import calvarel.ia.TheoreticalPriceSet;
import elradex.AppEnvironment;
import elradex.PriceScanService;
import elradex.PricescanLauncher;
import elradex.RiskNavServices.IaClientId;
import elrelin.ContractLookupListener;
import elrelin.LookupResultHandler;
import psagg.AggregatedPricescanRequestIf;
import psagg.AggregatedPricescanResponseIf;
import psagg.BasicPositionIf;
import psagg.PricescanRequestIf;
import psagg.PricescanResponseIf;
import standin.MarketData;
import standin.PriceScanServer;
import standin.StandInServer;
import standin.StandInSettings;
import zentalix.EnlargedCLSPscanTransporterITF;

/**
 * The P&L curves' job: a portfolio's price scan, summed from the price sets of its positions over
 * the underlying's prices, asked through the analytics' price scan transporter of the stand-in's
 * price scan server, whose address the analytics settings name; a listener's contract is asked
 * again no sooner than a minute after its last answer.
 */
public class PnlCurvesJobTest {
    private static MarketData s_marketData;

    @BeforeClass
    public static void startPriceScanServer() throws Exception {
        StandInSettings settings = StandInSettings.load(new File(StandInServer.DEFAULT_SETTINGS));
        s_marketData = new StandInServer(settings).getMarketData();
        int port = new PriceScanServer(s_marketData, settings.getInterestRate()).start(settings.getHost(), 0);
        AppEnvironment.get().shutdown();
        // the settings file of this machine, if any, is read first, so that this address stands
        AppEnvironment.get().initialize();
        AppEnvironment.get().getSettings().setProperty("pscan.server", "localhost:" + port);
    }

    /** A stock's values are its prices; an option's value at the underlying's price is its own price. */
    @Test
    public void scansAStockAndAnOption() throws Exception {
        BlockingQueue<Map<ContractID, TheoreticalPriceSet>> answers = new LinkedBlockingQueue<Map<ContractID, TheoreticalPriceSet>>();
        Map<String, Object> request = new HashMap<String, Object>();
        request.put("getPositions", Arrays.asList(position(1005, 1), position(4003, 1)));
        PriceScanService.requestPriceScan(IaClientId.IaPnlCurve, proxy(PricescanRequestIf.class, request), new PricescanResponseIf() {
            @Override
            public void onPriceScanReady(PricescanRequestIf req, Map<ContractID, TheoreticalPriceSet> results,
                    Map<ContractID, String> messages) {
                answers.add(results);
            }

            @Override
            public void onRequestCancelled(PricescanRequestIf req) {
            }
        });
        Map<ContractID, TheoreticalPriceSet> results = LoggedInSession.next(answers);

        PriceScan stock = results.get(new ContractID(1005)).getPriceScan(PriceScanType.PS_TYPE_PS);
        for (int i = 0; i < stock.size(); i++) {
            assertEquals(stock.get(i).x, stock.get(i).y, 1e-9);
        }
        PriceScan call = results.get(new ContractID(4003)).getPriceScan(PriceScanType.PS_TYPE_PS);
        assertEquals(s_marketData.get(1001).getLast(), call.getMidX(), 1e-9);
        assertEquals(s_marketData.get(4003).getLast(), call.getY(call.getMidX()), 0.0051);
    }

    @Test
    public void sumsAPortfolioAndLeavesOutAnUnknownContract() throws Exception {
        BlockingQueue<AggregatedPricescanResponseIf.AggregatedPriceScanIf> answers =
                new LinkedBlockingQueue<AggregatedPricescanResponseIf.AggregatedPriceScanIf>();
        Map<String, Object> request = new HashMap<String, Object>();
        request.put("getPositions", Arrays.asList(position(1005, 200), position(9, 5)));
        request.put("getConversionRate", Double.valueOf(1));
        PricescanLauncher.start(IaClientId.Benchmarker, proxy(AggregatedPricescanRequestIf.class, request),
                new AggregatedPricescanResponseIf() {
                    @Override
                    public void onAggregatedPricescanReady(AggregatedPricescanRequestIf req, AggregatedPriceScanIf scan) {
                        answers.add(scan);
                    }

                    @Override
                    public void onRequestCanceled(AggregatedPricescanRequestIf req) {
                    }
                });
        AggregatedPricescanResponseIf.AggregatedPriceScanIf scan = LoggedInSession.next(answers);

        assertTrue(scan.getValueScan().size() > 2);
        for (int i = 0; i < scan.getValueScan().size(); i++) {
            assertEquals(200 * scan.getValueScan().get(i).x, scan.getValueScan().get(i).y, 1e-6);
        }
        assertTrue(scan.getExcludedPositions().containsKey(new ContractID(9)));
    }

    @Test
    public void asksAgainForAContractThatItsListenerRegistersAgainOnlyAfterAMinute() throws Exception {
        BlockingQueue<TheoreticalPriceSet> answers = new LinkedBlockingQueue<TheoreticalPriceSet>();
        EnlargedCLSPscanTransporterITF transporter = AppEnvironment.get().getPriceScanTransporter();
        transporter.register(new ContractID(1003), new EnlargedCLSPscanTransporterITF.EnlargedCLSPscanListenerITF() {
            @Override
            public void onPriceSet(TheoreticalPriceSet tps) {
                answers.add(tps);
                transporter.register(tps.getConid(), this);
            }

            @Override
            public void onPriceSetFailed(ContractID conid) {
            }

            @Override
            public void onEnlargedCLSPscanReady(double value, TheoreticalPriceSet... newData) {
            }
        });
        assertEquals(new ContractID(1003), LoggedInSession.next(answers).getConid());
        assertNull(answers.poll(3, TimeUnit.SECONDS));
    }

    /** A listener that unregisters a contract while its scan is on its way hears nothing of it. */
    @Test
    public void answersNothingForAContractThatItsListenerUnregistered() throws Exception {
        BlockingQueue<TheoreticalPriceSet> answers = new LinkedBlockingQueue<TheoreticalPriceSet>();
        EnlargedCLSPscanTransporterITF transporter = AppEnvironment.get().getPriceScanTransporter();
        EnlargedCLSPscanTransporterITF.EnlargedCLSPscanListenerITF listener = new EnlargedCLSPscanTransporterITF.EnlargedCLSPscanListenerITF() {
            @Override
            public void onPriceSet(TheoreticalPriceSet tps) {
                answers.add(tps);
            }

            @Override
            public void onPriceSetFailed(ContractID conid) {
            }

            @Override
            public void onEnlargedCLSPscanReady(double value, TheoreticalPriceSet... newData) {
            }
        };
        transporter.register(new ContractID(1004), listener);
        transporter.unregister(new ContractID(1004), listener);
        assertNull(answers.poll(3, TimeUnit.SECONDS));
    }

    /**
     * The window's contract lookup answers on the event thread: the window takes the contract into
     * its contract box there, where the event thread draws that box.
     */
    @Test
    public void answersTheWindowsContractLookupOnTheEventThread() throws Exception {
        LoggedInSession.start();
        BlockingQueue<Boolean> onEventThread = new LinkedBlockingQueue<Boolean>();
        ContractSearch.search("XOM", null, true, new LookupResultHandler(null, new ContractLookupListener() {
            @Override
            public void onContracts(MarketDataContract[] contracts) {
                onEventThread.add(SwingUtilities.isEventDispatchThread());
            }
        }), null, null, null, null, null);
        assertTrue(LoggedInSession.next(onEventThread));
    }

    private static BasicPositionIf position(int conid, int size) {
        Map<String, Object> position = new HashMap<String, Object>();
        position.put("getConid", new ContractID(conid));
        position.put("getSize", BigDecimal.valueOf(size));
        position.put("getMultiplier", Double.valueOf(1));
        return proxy(BasicPositionIf.class, position);
    }

    /** The interface answering each method named in the map with its value, others with nothing. */
    private static <T> T proxy(Class<T> type, Map<String, Object> answers) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (self, method, args) -> {
            if (answers.containsKey(method.getName())) {
                return answers.get(method.getName());
            }
            Class<?> result = method.getReturnType();
            if (result == boolean.class) {
                return Boolean.FALSE;
            }
            if (result == int.class) {
                return Integer.valueOf(System.identityHashCode(self));
            }
            return result == double.class ? Double.valueOf(0) : null;
        }));
    }
}

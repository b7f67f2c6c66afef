package jclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import org.jfree.chart.ChartPanel;
import org.jfree.data.xy.OHLCDataset;

import com.ib.chart.charting.rendering.RenderFlags;
import com.ib.chart.gui.ContractChartPanel;
import jmarketrules.PriceRule;
import solleza.data.ExchangeLocalPeriod;
import solleza.settings.BarSize;
import solleza.settings.TimePeriod;
import solleza.settings.TimePeriodSetting;

/** The chart of a contract: its daily bars asked for from the history server and drawn. */
public class ChartJobTest {
    @BeforeClass
    public static void logIn() throws Exception {
        LoggedInSession.start();
    }

    @Test
    public void drawsTheDailyBarsOfAContract() throws Exception {
        ContractChartPanel panel = new ContractChartPanel(MarketDataContract.forConid(1001));
        panel.load();
        assertEquals(null, waitForAnswer(panel));
        assertTrue(panel.isLoaded());
    }

    /** The history reaches the last trading day: a month of daily bars holds about twenty. */
    @Test
    public void aMonthShowsAboutTwentyDailyBars() throws Exception {
        ContractChartPanel panel = new ContractChartPanel(MarketDataContract.forConid(1001));
        panel.setTimePeriodSetting(new TimePeriodSetting(TimePeriod.parse("1m"), BarSize.of(ExchangeLocalPeriod.DAY, 1)));
        panel.load();
        assertEquals(null, waitForAnswer(panel));
        final int[] bars = new int[1];
        SwingUtilities.invokeAndWait(() -> {
            for (Component component : panel.getComponents()) {
                if (component instanceof ChartPanel) {
                    bars[0] = ((ChartPanel) component).getChart().getXYPlot().getDataset().getItemCount(0);
                }
            }
        });
        assertTrue("bars: " + bars[0], bars[0] >= 18 && bars[0] <= 24);
    }

    /** A daily bar keeps its day's volume from the history. */
    @Test
    public void theDailyBarsKeepTheirVolume() throws Exception {
        ContractChartPanel panel = new ContractChartPanel(MarketDataContract.forConid(1001));
        panel.load();
        assertEquals(null, waitForAnswer(panel));
        final OHLCDataset[] bars = new OHLCDataset[1];
        SwingUtilities.invokeAndWait(() -> {
            for (Component component : panel.getComponents()) {
                if (component instanceof ChartPanel) {
                    bars[0] = (OHLCDataset) ((ChartPanel) component).getChart().getXYPlot().getDataset();
                }
            }
        });
        assertTrue(bars[0].getItemCount(0) > 0);
        for (int i = 0; i < bars[0].getItemCount(0); i++) {
            assertTrue("bar " + i, bars[0].getVolumeValue(0, i) > 0);
        }
    }

    @Test
    public void anUnknownContractGetsNoChart() throws Exception {
        ContractChartPanel panel = new ContractChartPanel(MarketDataContract.forConid(999999));
        panel.load();
        String message = waitForAnswer(panel);
        assertTrue(message, message.startsWith("No data for"));
        assertFalse(panel.isLoaded());
    }

    /** A label's value with a price rule keeps the decimals of the rule's increment. */
    @Test
    public void aPriceRuleKeepsTheDecimalsOfAValue() {
        String text = new RenderFlags(null, null) {
            String format(double value) {
                return formatNumber(value, null, PriceRule.DEFAULT);
            }
        }.format(12.61);
        assertEquals("12.61", text);
    }

    /** @return the panel's message once the server has answered, or null when it drew a chart */
    private static String waitForAnswer(ContractChartPanel panel) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            final String[] text = new String[1];
            final boolean[] loaded = new boolean[1];
            SwingUtilities.invokeAndWait(() -> {
                loaded[0] = panel.isLoaded();
                for (Component component : panel.getComponents()) {
                    text[0] = component instanceof JLabel ? ((JLabel) component).getText() : null;
                }
            });
            if (loaded[0] || (text[0] != null && !text[0].startsWith("Loading"))) {
                return text[0];
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no answer from the server");
    }
}

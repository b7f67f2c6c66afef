package jclient;

import static org.junit.Assert.assertEquals;

import java.util.Collections;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.junit.Test;

import jalrorio.FilterKeys;
import trader.option.OptionContext;
import trader.option.data.ChainData;
import trader.option.data.OptionModel;
import trader.option.data.OptionRow;

/** The option trader's chain: one row an expiry and strike, with the put beside the call, narrowed by the filters. */
public class OptionChainJobTest {
    @Test
    public void showsTheChainOfAnUnderlyingAndFiltersItsExpiries() throws Exception {
        LoggedInSession.start();
        OptionContext context = new OptionContext(null);
        ChainData chain = new ChainData(context);
        OptionModel model = new OptionModel(chain, context);
        BlockingQueue<Integer> refreshed = new LinkedBlockingQueue<Integer>();
        chain.addListener(refreshed::add);
        Contract2 underlying = Contract2.forConid(1001);
        if (underlying.getSymbol() == null) {
            underlying.setSymbol("AAPL");
        }
        chain.load(underlying);
        LoggedInSession.next(refreshed);

        assertEquals(5, model.getRowCount());
        OptionRow first = (OptionRow) model.getRowAt(0, true);
        assertEquals("20270115", first.getContract().getExpiry());
        assertEquals(180.0, first.getContract().getStrike(), 0);
        assertEquals(first.getContract().getStrike(), first.getCounterpart().getContract().getStrike(), 0);

        context.getSettings().setValues(FilterKeys.EXPIRIES, Collections.singletonList("20280121"));
        chain.filtersChanged();
        LoggedInSession.next(refreshed);
        assertEquals(2, model.getRowCount());
    }
}

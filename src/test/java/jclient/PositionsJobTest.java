package jclient;

import static org.junit.Assert.assertEquals;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.junit.BeforeClass;
import org.junit.Test;

import elradex.PositionListener;
import jalrotor.def.AccountSpec;
import jtable.row.PositionPricer;
import talrenex.PositionCalculator;
import talrenex.PositionChange;

/** The positions of an account: its calculator asks the stand-in server for them and holds the answer. */
public class PositionsJobTest {
    private static AppContext s_context;

    @BeforeClass
    public static void logIn() throws Exception {
        s_context = LoggedInSession.start();
    }

    @Test
    public void holdsThePositionsOfTheAccount() throws Exception {
        BlockingQueue<String> changes = new LinkedBlockingQueue<String>();
        PositionListener listener = new PositionListener() {
            @Override
            public void onPositionChange(PositionChange change) {
                changes.add(change.getAccountId());
            }
        };
        AccountModel accounts = s_context.getAccountModel();
        accounts.positionFeed().addListener(listener);
        // the position columns of the portfolio rows look their account's calculator up so
        PositionCalculator calculator = PositionPricer.calculatorFor(new AccountSpec("U100001"));
        // the positions may have arrived already, when another job first made the calculator
        accounts.positionFeed().requestSnapshot(listener);
        assertEquals("U100001", LoggedInSession.next(changes));
        accounts.positionFeed().removeListener(listener);

        // the settings' 200 XOM at 110.50, valued at the data file's last price of 116.90
        assertEquals(200, calculator.quantity(1005), 0.001);
        assertEquals(200 * (120 - 110.5), calculator.weightedValue(1005, 120, false, null, null), 0.001);
        assertEquals(200 * 116.9, calculator.modelValue(1005, null), 0.001);
        assertEquals(Double.MAX_VALUE, calculator.quantity(1001), 0);
    }
}

package jclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import javax.swing.JCheckBox;
import javax.swing.SwingUtilities;

import org.junit.Test;

import belvalio.OrderDefault;
import feature.configure.order.OrderDefaultsPanel;
import feature.font.FontType;
import jfix.InstrumentDetails;
import jfix.FixOrderState;
import trader.permticket.OrderEntryMode;
import trader.permticket.OrderTicket;
import trader.permticket.PanelFactory;
import trader.permticket.embed.EntryContext;
import trader.permticket.embed.OrderEntryPanel;
import trader.common.tag.TimeTagLabels;
import veldaren.wintab.ComponentLayout;
import veldaren.wintab.WintabColorSchemaStyle;

/** The order ticket's job: the ticket's panel hands its submitted order to the server, which fills it. */
public class OrderTicketJobTest {
    @Test
    public void transmitsTheTicketsOrder() throws Exception {
        AppContext context = LoggedInSession.start();
        assertEquals(FixOrderState.FILLED, submit(context, '1', OrderEntryMode.MODE_1_BUY));
        assertEquals(FixOrderState.FILLED, submit(context, '2', OrderEntryMode.MODE_2_SELL));
    }

    @Test
    public void theOrderDefaultsPanelKeepsItsChangesInTheSessionsPreset() throws Exception {
        AppContext context = LoggedInSession.start();
        SwingUtilities.invokeAndWait(() -> {
            // as the row popup's order defaults item opens it for a stock, and "OK" applies it
            OrderDefault preset = context.getOrderSettings().getOrderDefaults().get(context.getCurrentAccount(), InstrumentDetails.STK);
            OrderDefaultsPanel panel = new OrderDefaultsPanel();
            panel.populate(preset, true);
            shortSale(panel).setSelected(true);
            panel.applyToOrder(preset);

            OrderDefaultsPanel reopened = new OrderDefaultsPanel();
            reopened.populate(context.getOrderSettings().getOrderDefaults().get(context.getCurrentAccount(), InstrumentDetails.STK), true);
            assertTrue(shortSale(reopened).isSelected());
        });
    }

    private static JCheckBox shortSale(Container panel) {
        for (Component c : panel.getComponents()) {
            if (c instanceof JCheckBox && TimeTagLabels.SHORT_SALE.getText().equals(((JCheckBox) c).getText())) {
                return (JCheckBox) c;
            }
            JCheckBox found = c instanceof Container ? shortSale((Container) c) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Enters one euro on the side in a ticket as the ticket window does, submits it, and gives its final state. */
    private static FixOrderState submit(AppContext context, char side, OrderEntryMode mode) throws Exception {
        Quote order = new Quote(Contract2.forConid(3001), null);
        order.setSide(side);
        order.setAccountSpec(context.getSelectedAccount());
        order.setQuantity(1);
        BlockingQueue<FixOrderState> states = new LinkedBlockingQueue<FixOrderState>();
        order.addOrderObserver((observable, state) -> {
            if (order.getFixState() == FixOrderState.FILLED) {
                states.add(FixOrderState.FILLED);
            }
        });
        EntryContext entry = new EntryContext(mode, order, true);
        SwingUtilities.invokeAndWait(() -> {
            PanelFactory factory = new PanelFactory(entry);
            new OrderEntryPanel(new OrderTicket(factory), factory, ComponentLayout.NO_OP, FontType.GLOBAL,
                    WintabColorSchemaStyle.TRANSPARENT);
            entry.submit();
        });
        return LoggedInSession.next(states);
    }
}

package feature.integratedticket;

import java.awt.BorderLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import belvalio.WindowConfiguration;

import feature.font.FontType;

import jclient.AppContext;
import jclient.ClientFrame;
import jclient.MarketDataContract;
import jclient.Quote;

import trader.common.tag.TimeTagLabels;
import trader.order.OrderSource;
import trader.permticket.OrderEntryMode;
import trader.permticket.OrderTicket;
import trader.permticket.PanelFactory;
import trader.permticket.embed.EntryContext;
import trader.permticket.embed.OrderEntryPanel;

import veldaren.wintab.ComponentLayout;
import veldaren.wintab.WintabColorSchemaStyle;

/**
 * The window of an integrated order ticket.
 */
public class IntegratedTicketFrame extends ClientFrame
{
    public IntegratedTicketFrame(String title, WindowConfiguration configuration)
    {
        super(title, configuration);
    }

    /**
     * Opens a ticket window of its own that enters an order on the contract, on the side ('1' buy,
     * '2' sell, or none for the user to pick), shown in the mode; the order is marked with the source and is for the account that
     * the session has selected.
     */
    public static IntegratedTicketFrame open(MarketDataContract contract, char side, OrderSource source, OrderEntryMode mode)
    {
        Quote order = new Quote(contract, source);
        order.setSide(side);
        order.setAccountSpec(AppContext.getInstance().getSelectedAccount());
        PanelFactory factory = new PanelFactory(new EntryContext(mode, order, true));
        final OrderEntryPanel panel = new OrderEntryPanel(new OrderTicket(factory), factory, ComponentLayout.NO_OP,
                FontType.GLOBAL, WintabColorSchemaStyle.TRANSPARENT);
        TicketPanel content = new TicketPanel();
        content.setLayout(new BorderLayout());
        content.add(panel, BorderLayout.CENTER);

        IntegratedTicketFrame frame = new IntegratedTicketFrame(TimeTagLabels.ORDER_TICKET.getLabel(), null);
        frame.getContentPane().add(content, BorderLayout.CENTER);
        frame.addWindowListener(new WindowAdapter()
        {
            @Override
            public void windowClosed(WindowEvent e)
            {
                panel.destroy();
            }
        });
        frame.pack();
        frame.setVisible(true);
        return frame;
    }
}

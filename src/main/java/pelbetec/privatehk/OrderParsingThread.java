package pelbetec.privatehk;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.SwingUtilities;

import feature.pb.data.order.OrderItem;
import feature.pb.data.order.OrderRow;

import jclient.ContractSearch;
import jclient.Quote;

import jutils.ErrorLog;

import tordenex.BasketItem;

/**
 * Reads an order file in the background, one order a line as "symbol,quantity[,comment]", looks
 * each symbol up and lists the orders of the contracts found in the order panel: a positive
 * quantity buys, a negative one sells.
 */
class OrderParsingThread extends Thread
{
    /** How long the lookups may take together before the orders found so far are listed. */
    private static final long TIMEOUT_MS = 30000;

    private final OrderPanel panel;
    private final File file;
    private final List<OrderRow> results = Collections.synchronizedList(new ArrayList<OrderRow>());
    private int pending;

    OrderParsingThread(OrderPanel panel, File file) {
        super("Order parsing " + file.getName());
        this.panel = panel;
        this.file = file;
        setDaemon(true);
    }

    static List<OrderRow> getResultsOf(OrderParsingThread thread) {
        return thread.results;
    }

    /** One line was looked up, with or without a contract. */
    synchronized void signalProgress() {
        pending--;
        notifyAll();
    }

    @Override
    public void run() {
        List<String> lines;
        try {
            lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            ErrorLog.log("Cannot read the orders of " + file + ": " + e.getMessage());
            return;
        }
        synchronized (this) {
            pending = lines.size();
        }
        for (String line : lines) {
            String[] fields = line.split(",", 3);
            int quantity;
            try {
                quantity = fields.length >= 2 ? Integer.parseInt(fields[1].trim()) : 0;
            } catch (NumberFormatException e) {
                quantity = 0;
            }
            if (quantity == 0 || fields[0].trim().isEmpty()) {
                signalProgress();
                continue;
            }
            BasketItem item = new BasketItem(quantity, fields.length > 2 ? fields[2].trim() : "", Double.MAX_VALUE);
            ContractSearch.search(fields[0], null, false, new OrderSelectionProcessor(this, item), null, null, null, null, null);
        }
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        synchronized (this) {
            try {
                long remaining;
                while (pending > 0 && (remaining = end - System.currentTimeMillis()) > 0) {
                    wait(remaining);
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        final List<OrderItem> orders = new ArrayList<OrderItem>();
        synchronized (results) {
            for (OrderRow row : results) {
                Quote order = new Quote(row.getContract(), null);
                order.setSide(row.getQuantity() > 0 ? '1' : '2');
                order.setQuantity(Math.abs(row.getQuantity()));
                orders.add(new OrderItem(order));
            }
        }
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                synchronized (OrderPanel.getLock(panel)) {
                    OrderPanel.getOrderList(panel).clear();
                    OrderPanel.getOrderList(panel).addAll(orders);
                }
                OrderPanel.getOrderModel(panel).fireTableDataChanged();
            }
        });
    }
}

package jclient;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import norrivio.attribs.AutoCancelDate;

import jutils.ErrorLog;
import jutils.ExpiryKey;

/**
 * The terms of an order that its updates are compared by.
 */
public class OrderDetails {
    private final Quote m_order;

    OrderDetails(Quote order) {
        m_order = order;
    }

    /**
     * The day on which the order is cancelled unless it has filled, from its auto cancel date such
     * as "2024-03-15"; null when it has none.
     */
    public ExpiryKey getExpiry() {
        String date = m_order.getAttributes().get(AutoCancelDate.class);
        if (ErrorLog.isEmpty(date)) {
            return null;
        }
        try {
            return new ExpiryKey(new SimpleDateFormat("yyyy-MM-dd").parse(date.trim()).getTime());
        } catch (ParseException e) {
            ErrorLog.warn("Bad auto cancel date " + date);
            return null;
        }
    }
}

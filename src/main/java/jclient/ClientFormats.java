package jclient;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * The number formats that the client writes prices with.
 */
public final class ClientFormats {
    /** Prices with up to four decimals and thousands grouped. */
    public static final NumberFormat PRIMARY_FORMAT = new DecimalFormat("#,##0.####");

    private ClientFormats() {
    }
}

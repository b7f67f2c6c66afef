package jclient;

/**
 * The session's formats of the prices that the FX cells show.
 */
public class PriceFormats {
    private final PriceFormat m_priceFormat = new PriceFormat();

    public PriceFormat getPriceFormat() {
        return m_priceFormat;
    }
}

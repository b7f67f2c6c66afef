package feature.mt;

/**
 * The news middle tier of the session. Its host and port come from the system properties
 * news.host and news.port, and default to this machine.
 */
public class ReutersSupplier extends InternalReutersSupplier
{
    public ReutersSupplier()
    {
        super(System.getProperty("news.host", "localhost"), Integer.getInteger("news.port", 7778));
    }
}

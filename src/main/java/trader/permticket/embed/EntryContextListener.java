package trader.permticket.embed;

/**
 * Hears the changes of an order ticket's entry context.
 */
public interface EntryContextListener {

	void contextChanged(OrderEvent event);
}

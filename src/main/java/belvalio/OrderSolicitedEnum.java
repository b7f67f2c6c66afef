package belvalio;

import jfix.TwsEnum;

/**
 * Whether an order was solicited by the broker, as the order defaults save it.
 */
public class OrderSolicitedEnum extends TwsEnum
{
	public static final OrderSolicitedEnum UNKNOWN = new OrderSolicitedEnum(0, "Unknown");
	public static final OrderSolicitedEnum SOLICITED = new OrderSolicitedEnum(1, "Solicited");
	public static final OrderSolicitedEnum UNSOLICITED = new OrderSolicitedEnum(2, "Unsolicited");

	public static final OrderSolicitedEnum[] ALL = { UNKNOWN, SOLICITED, UNSOLICITED };

	private OrderSolicitedEnum(int id, String name)
	{
		super(id, name);
	}
}

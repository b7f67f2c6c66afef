package elrelin;

/**
 * A combo leg given by its contract id and exchange.
 */
public class ComboLeg extends SecDef
{
	public ComboLeg(int conid, String exchange)
	{
		super(conid, exchange);
	}
}

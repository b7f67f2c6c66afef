package solleza.update;

/**
 * What a bar updater feeds into its series and how it reads the quote: an averaging quote
 * updater, a price mode, both or neither (plain bid and ask).
 */
public class UpdateLabel
{
	private final String name;
	private final AbstractQuoteUpdater quotes;
	private final PriceMode mode;

	UpdateLabel(String name, AbstractQuoteUpdater quotes, PriceMode mode)
	{
		this.name = name;
		this.quotes = quotes;
		this.mode = mode;
	}

	/**
	 * Null when bid and ask are taken as they come.
	 */
	AbstractQuoteUpdater getQuotes()
	{
		return quotes;
	}

	/**
	 * Null when the trade price is the last price.
	 */
	PriceMode getMode()
	{
		return mode;
	}

	@Override
	public String toString()
	{
		return name + ",";
	}
}

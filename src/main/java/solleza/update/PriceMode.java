package solleza.update;

/**
 * Another price than the last trade for a bar updater, such as the midpoint.
 */
abstract class PriceMode
{
	/**
	 * Whether the mode applies to the contract's data now.
	 */
	protected abstract boolean isActive(UpdateContext ctx);

	protected abstract boolean hasPrice(UpdateContext ctx);

	protected abstract double getPrice(UpdateContext ctx);
}

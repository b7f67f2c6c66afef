package feature.volatilitylab.base;

/**
 * Owns a volatility lab view whose state can be set.
 */
interface ViewStateOwner {
	VolatilityLabPanel<?, ?> getView();
}

package trader.order;

/**
 * Where an order was created.
 */
public enum OrderSource {
	ACCOUNT_WINDOW,
	AWAY_PTA,
	BACKTESTING,
	BASKET,
	CALLBACK,
	CLONED,
	COMPOSITION,
	CROSS,
	EXTERNAL,
	LOADED_BASKET,
	OTHER_WINDOW,
	PORTFOLIO_BUILDER,
	SIDECAR,
	SIDECAR_SCANNER,
	SPREAD_BUILDER,
	SPREAD_SCANNER,
	STRATEGY_BUILDER,
	/** Orders of a trading simulation. */
	T;
}

package feature.backtesting.data;

/**
 * The loader of the contracts of positions, whose answers a PositionMapCallback hands on.
 */
public class ContractLoader {
}

package portfolio.model;

/**
 * The currency pair contracts that convert the cash currencies of a model.
 */
class CurrencyPairMap extends ContractTable {
}

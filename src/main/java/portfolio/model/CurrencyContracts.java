package portfolio.model;

/**
 * The FX contracts of an ideal model by currency.
 */
class CurrencyContracts extends ContractTable {
}

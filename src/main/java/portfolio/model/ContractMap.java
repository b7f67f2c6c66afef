package portfolio.model;

/**
 * The contracts of the cash currencies of a snapshot by currency.
 */
class ContractMap extends ContractTable {
}

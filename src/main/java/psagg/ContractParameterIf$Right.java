package psagg;

/**
 * The right of an option contract.
 */
public enum ContractParameterIf$Right {
    CALL,
    PUT
}

package veldaren.contract;

/**
 * The places where a contract editor is used; each keeps its own history.
 */
public enum ContractEditor$ID
{
    OPTION_TRADER,
    PERFORMANCE_GRAPH,
    PERFORMANCE_SCENARIO,
    PROBABILITY_LAB
}

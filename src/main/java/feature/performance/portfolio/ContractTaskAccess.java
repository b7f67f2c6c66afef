package feature.performance.portfolio;

/**
 * Marks the constructors of the callbacks that only ContractTask creates; no instance is made.
 */
final class ContractTaskAccess {

    private ContractTaskAccess() {
    }
}

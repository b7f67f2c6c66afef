/*
 * Resolves a SecDef by id through the contract collection of the owning ContractCache, reached
 * with that class's static accessor.
 */
package feature.derivatives;

import elrelin.SecDef;

@SuppressWarnings("javadoc")
class ContractLookup implements ContractProvider {

    final ContractCache owner;

    ContractLookup(ContractCache owner) {
        this.owner = owner;
    }

    @Override
    public SecDef getContract(int id) {
        return ContractCache.contractsOf(owner).get(id);
    }
}

package ia.ref;

import com.ib.jolt.ref.contract.ContractID;

import java.util.Objects;

/**
 * Two contracts in order, such as a contract and the benchmark its beta is measured against.
 */
public final class ContractPair {
    private final ContractID firstId;
    private final ContractID secondId;

    public ContractPair(ContractID firstId, ContractID secondId) {
        this.firstId = firstId;
        this.secondId = secondId;
    }

    public ContractID getFirstId() {
        return firstId;
    }

    public ContractID getSecondId() {
        return secondId;
    }

    /** The contract the beta is measured against: the first. */
    public ContractID getReferenceId() {
        return firstId;
    }

    /** The contract whose beta is measured: the second. */
    public ContractID getContractId() {
        return secondId;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ContractPair))
            return false;
        ContractPair other = (ContractPair) o;
        return Objects.equals(firstId, other.firstId) && Objects.equals(secondId, other.secondId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(firstId, secondId);
    }

    @Override
    public String toString() {
        return firstId + "/" + secondId;
    }
}

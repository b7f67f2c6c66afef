package ia.ref;

/**
 * The reference data known so far: the betas of contract pairs.
 */
public interface ReferenceData {

    /** The beta of the second contract against the first, or null while it is not known. */
    Double getBeta(ContractPair pair);
}

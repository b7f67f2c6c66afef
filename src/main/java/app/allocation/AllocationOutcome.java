package app.allocation;

/**
 * What an allocation request of the server answers, such as the allocation details of an account.
 */
public interface AllocationOutcome {
}

package jfa.allocations;

/**
 * Allocation params of the chameleon handler, which takes the allocation from the order's
 * account.
 */
public class ChameleonParams extends AllocationParams {
}

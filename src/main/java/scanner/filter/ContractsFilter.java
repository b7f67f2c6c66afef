package scanner.filter;

/**
 * A filter whose field holds a list of chosen contracts.
 */
public class ContractsFilter extends SimpleFilter {
}

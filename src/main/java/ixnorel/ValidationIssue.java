package ixnorel;

/**
 * A problem found while checking or storing a model partition.
 */
public class ValidationIssue extends ErrorMessage {

    protected ValidationIssue(String message) {
        super(message);
    }

    public static ValidationIssue of(String message) {
        return new ValidationIssue(message);
    }
}

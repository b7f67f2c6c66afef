package portfolio.model;

/**
 * Holds the guard flag that the model builders of this package test. It stays false, so the
 * builders always take their normal branch.
 */
final class Builder {

    static boolean flag;

    private Builder() {
    }
}

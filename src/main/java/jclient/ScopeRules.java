package jclient;

/**
 * Rules about the scopes of events.
 */
public final class ScopeRules {
    private ScopeRules() {
    }

    /** Scope ids start at 1; 0 and below stand for no scope. */
    public static boolean isValidScope(int scopeId) {
        return scopeId > 0;
    }
}

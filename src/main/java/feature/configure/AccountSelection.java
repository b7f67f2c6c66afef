package feature.configure;

/**
 * An account that the user selected, by its key.
 */
public class AccountSelection {

    private final String key;

    public AccountSelection(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    @Override
    public String toString() {
        return key;
    }
}

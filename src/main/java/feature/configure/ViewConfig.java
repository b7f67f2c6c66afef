package feature.configure;

/**
 * A configured view of accounts: its id, which groups the accounts it shows, and its name.
 */
public class ViewConfig {

    private final String id;
    private final String name;

    public ViewConfig(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}

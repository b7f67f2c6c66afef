package feature.configure;

/**
 * A page of the configuration dialog, by the name that its node in the dialog's tree targets.
 */
public final class ConfigurationItem {

    private final String target;

    public ConfigurationItem(String target) {
        this.target = target;
    }

    public String getTarget() {
        return target;
    }

    @Override
    public String toString() {
        return target;
    }
}

package scanner.sidecar.vehicle;

import java.util.Set;

import scanner.permission.PermissionRule;

/**
 * The tooltip of a restricted item: the services that would lift its restriction.
 */
public class PermissionTooltip {
    private final PermissionRule m_rule;

    public PermissionTooltip(PermissionRule rule) {
        m_rule = rule;
    }

    /** "Restricted", followed by the services that the rule names, one a line. */
    public String getText() {
        final StringBuilder text = new StringBuilder("<html>Restricted");
        final Set<String> services = m_rule.resolve(null);
        if (!services.isEmpty()) {
            text.append(", requires:");
            for (String service : services) {
                text.append("<br>").append(service);
            }
        }
        return text.append("</html>").toString();
    }

    @Override
    public String toString() {
        return getText();
    }
}

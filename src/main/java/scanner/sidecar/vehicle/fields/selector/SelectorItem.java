/*
 * Titled item that supplies its own Swing component, plus two shared key strings.
 */
package scanner.sidecar.vehicle.fields.selector;

import javax.swing.JComponent;

public interface SelectorItem {
    public static final String RANKING_START_DATE = "RankingStartDate";
    public static final String SERVICE_RESTRICTION = "ServiceRestriction";

    public String getTitle();

    public JComponent getComponent();
}

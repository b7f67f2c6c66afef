/*
 * Sidecar panel titled with a section name that keeps a reference to its RuleDescriptionPanel
 * parent.
 */
package feature.pb.ui.sidecar;

class ConfigSectionPanel extends SidecarPanelBase {
    final RuleDescriptionPanel parent;

    ConfigSectionPanel(RuleDescriptionPanel parent, BacktestingToolSidecar sidecar, String sectionName) {
        super(sidecar, sectionName);
        this.parent = parent;
    }
}

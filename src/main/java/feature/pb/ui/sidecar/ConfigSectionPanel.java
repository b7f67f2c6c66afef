package feature.pb.ui.sidecar;

class ConfigSectionPanel extends SidecarPanelBase {
    /**
     * The list panel this section panel belongs to.
     */
    final SectionListPanel parent;

    ConfigSectionPanel(SectionListPanel parent, BacktestingToolSidecar sidecar, String sectionName) {
        super(sidecar, sectionName);
        this.parent = parent;
    }
}

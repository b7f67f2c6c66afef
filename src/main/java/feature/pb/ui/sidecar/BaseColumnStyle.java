package feature.pb.ui.sidecar;

import veldaren.zippy.Zippy;
import veldaren.zippy.ZippyGroup;
import veldaren.zippy.ZippyPanel;

import trader.common.FontUtil;

/**
 * A folding section of the strategy rules, titled in the bold font of the panel's sidecar.
 */
@SuppressWarnings("serial")
class BaseColumnStyle extends ZippyPanel<SectionContent> {
    final BacktestingToolPanel owner;

    BaseColumnStyle(BacktestingToolPanel owner, ZippyGroup group, String title, SectionContent content, Zippy.ZippyState state) {
        super(group, title, content, state);
        this.owner = owner;
        setOpaque(false);
        setTitleFont(FontUtil.deriveTitleFont(owner.getSidecar().getFontType().font()));
    }
}

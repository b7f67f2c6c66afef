package feature.pb.ui.sidecar;

import feature.font.FontType;
import feature.backtesting.data.BacktestingToolDataManager;

import veldaren.sidecar.TitledSidecarPanel;

/**
 * Base for panels hosted by a BacktestingToolSidecar. The edit-rules and library clicks do nothing
 * unless a subclass overrides them.
 */
public abstract class SidecarPanelBase extends TitledSidecarPanel {
  protected BacktestingToolSidecar getHost() {
    return owner;
  }

  public BacktestingToolSidecar getSidecar() {
    return owner;
  }

  @Override
  public BacktestingToolSidecar getSidecarWindow() {
    return owner;
  }

  /** The sidecar window of the panel, which the panel's helpers lay out, pack and close. */
  @Override
  public BacktestingToolSidecar getWindow() {
    return owner;
  }

  @Override
  public FontType getPanelFontType() {
    return owner.getFontType();
  }

  public static BacktestingToolDataManager getDataSettings() {
    return BacktestingToolDataManager.getInstance();
  }

  /**
   * Base panel of the back-testing tool sidecar
   *
   * @param owner the host of this panel
   * @param title panel title
   */
  public SidecarPanelBase(BacktestingToolSidecar owner, String title) {
    super(title);
    this.owner = owner;
    // getHost() returns owner, so owner must be assigned before the background is read.
    setBackground(getHost().getSidecarBackground());
  }

  public void onSwitchToEditRulesClick() {}
  public void onSwitchToLibraryClick() {}
  private final BacktestingToolSidecar owner;
}

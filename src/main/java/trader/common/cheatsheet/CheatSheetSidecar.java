package trader.common.cheatsheet;

import java.awt.Dimension;

import javax.swing.SwingUtilities;

import veldaren.sidecar.DefaultSidecarLayout;
import veldaren.sidecar.SidecarConstraints;
import veldaren.sidecar.SidecarContainer;
import veldaren.sidecar.SidecarRootPane;
import veldaren.sidecar.SidecarSideLocation;
import veldaren.sidecar.SidecarWindow;

/**
 * The sidecar window that shows a cheat sheet beside its owner. Once the picture has loaded it
 * scrolls to the top, and when the screen has too little room for it, it closes and opens again
 * shortly after.
 */
public class CheatSheetSidecar extends SidecarWindow implements SheetLoadListener {

  /** The theme of the sheet's colors. */
  static final String THEME = "Classic";

  private static final Dimension DEFAULT_SIZE = new Dimension(640, 720);

  private final CheatSheetManager model;
  private final CheatSheetSidecarView navigator;
  private boolean closing;


  public CheatSheetSidecar(CheatSheetManager model) {
    super(model.getOwner(), new DefaultSidecarLayout(model.getOwner()));
    this.model = model;
    navigator = new CheatSheetSidecarView(model, this);
    setDerivativeManager(navigator);
    getContainer().setPanel(navigator);
    navigator.applySideLocation(this, getSideLocation());
  }

  static CheatSheetManager getModel(CheatSheetSidecar sidecar) {
    return sidecar.model;
  }

  static CheatSheetSidecarView getNavigator(CheatSheetSidecar sidecar) {
    return sidecar.navigator;
  }

  static Dimension getDefaultSize() {
    return DEFAULT_SIZE;
  }

  static boolean isClosing(CheatSheetSidecar sidecar) {
    return sidecar.closing;
  }

  static boolean isDisposed(CheatSheetSidecar sidecar) {
    return sidecar.isDisposed();
  }

  public String getTheme() {
    return THEME;
  }

  /** The manager that placed the sidecar; it knows the room beside the owner. */
  public CheatSheetManager getHost() {
    return model;
  }

  @Override
  public void setSideLocation(SidecarSideLocation side) {
    super.setSideLocation(side);
    if (navigator != null) {
      navigator.applySideLocation(this, side);
    }
  }

  @Override
  protected SidecarContainer createContainer(SidecarWindow sidecar) {
    return new CheatSheetScrollPane(this, sidecar);
  }

  @Override
  protected SidecarRootPane createRootPane(SidecarWindow window) {
    return new CheatSheetPopupPanel(this, window);
  }

  @Override
  protected SidecarConstraints createConstraints() {
    return new CheatSheetSidecarContent(this);
  }

  @Override
  public void onLoaded() {
    navigator.refresh();
    updateSize();
    SwingUtilities.invokeLater(new ScrollToTopTask(this));
    SwingUtilities.invokeLater(new SizeCheckTask(this));
  }

  @Override
  public void onLoadFailed(String errorMsg) {
    updateSize();
  }

  @Override
  public void dispose() {
    closing = true;
    super.dispose();
  }
}

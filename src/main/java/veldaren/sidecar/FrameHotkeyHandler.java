/*
 * Ties a sidecar hotkey handler to its owning frame. getRollModels reads the frame's selected tab,
 * and only for a SidecarScannerTab does it collect each panel's non-null page model. It returns
 * the roll models keyed in a TreeMap ordered by a PageOrderComparator built from those same pages.
 */
package veldaren.sidecar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.JFrame;

import jclient.PageModel;

import jtable.basic.RollCapable;

import scanner.sidecar.SidecarScannerPanel;
import scanner.sidecar.SidecarScannerTab;

import trader.qx.PageOrderComparator;
import trader.tab.MultiTabFrame;
import trader.tab.TabContent;

/**
 * Implements the hotkey handler for a sidecar owned by a frame.
 */
public class FrameHotkeyHandler extends BaseSidecarHotkeyHandler {

  /**
   * The handler of sidecars whose parent is not a frame.
   */
  public static final BaseSidecarHotkeyHandler NO_FRAME = new BaseSidecarHotkeyHandler(null);

  private final JFrame frame;

  public FrameHotkeyHandler(JFrame frame, SidecarWindow sidecar) {
    super(sidecar);
    this.frame = frame;
  }

  @Override
  public JFrame getFrame() {
    return frame;
  }

  @Override
  protected Map<PageModel, RollCapable> getRollModels() {
    // The frame must be a MultiTabFrame; any other frame type throws ClassCastException here.
    TabContent content = ((MultiTabFrame) frame).getSelectedTab();
    if (!(content instanceof SidecarScannerTab)) {
      // A null or non-scanner tab gives an empty map, matching the base handler.
      return new HashMap<>();
    }
    SidecarScannerTab scannerTab = (SidecarScannerTab) content;
    List<PageModel> pages = new ArrayList<>();
    for (SidecarScannerPanel each : scannerTab.getPanels()) {
      PageModel model = each.getPageModel();
      if (model != null) {
        pages.add(model);
      }
    }
    // TreeMap keys iterate in comparator order, and a page the comparator ranks equal to an
    // earlier one replaces its entry.
    Map<PageModel, RollCapable> dataModels = new TreeMap<>(new PageOrderComparator(pages));
    for (PageModel page : pages) {
      dataModels.put(page, page.getRollCapable());
    }
    return dataModels;
  }

}

/*
 * Supplies a hotkey handler for a sidecar whose answers are mostly empty: no frame, no reset work,
 * empty columns, an UNKNOWN context and no roll models. Its state is the sidecar reference and the
 * hotkey manager built in the constructor. FrameHotkeyHandler overrides the frame and roll-model
 * methods to act on a real window.
 */
package veldaren.sidecar;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;

import jclient.AppContext;
import jclient.PageModel;

import jcolumn.Columns;

import jtable.basic.RollCapable;

import pelbetec.HotkeyMgr;
import pelbetec.selection.Context;

import trader.common.hotkey.HotkeyHandler;
import trader.configuration.data.ConfigDefaults;
import trader.order.OrderSource;

/**
 * Hotkey handler for a sidecar window with default, mostly empty behaviour.
 */
public class BaseSidecarHotkeyHandler extends HotkeyHandler {

  private final SidecarWindow sidecar;
  private final HotkeyMgr hotkeyMgr;

  public BaseSidecarHotkeyHandler(final SidecarWindow sidecar) {
    super(OrderSource.SIDECAR);
    this.sidecar = sidecar;
    // The manager is built and attached during construction, so every handler registers with the
    // application context as soon as it exists, even one made with a null sidecar.
    this.hotkeyMgr = new SidecarWindow$BaseSidecarHotkeyHandler$EscapeHotkeyMgr(this, ConfigDefaults.SIDECAR_HOTKEYS);
    hotkeyMgr.attach(AppContext.instance());
  }

  @Override
  public JFrame getFrame() {
    return null;
  }

  @Override
  public void reset() {
  }

  @Override
  public HotkeyMgr getHotkeyMgr() {
    return hotkeyMgr;
  }

  @Override
  public Columns getColumns() {
    return new Columns();
  }

  @Override
  public Context getContext() {
    return Context.UNKNOWN;
  }

  @Override
  public Context getDefaultContext() {
    return Context.UNKNOWN;
  }

  /**
   * The roll models of the pages that the hotkeys act on, in page order; none without a frame.
   */
  protected Map<PageModel, RollCapable> getRollModels() {
    // A new empty map on each call, so callers can fill it without side effects.
    return new HashMap<>();
  }

  SidecarWindow getSidecar() {
    return sidecar;
  }


  static SidecarWindow getSidecar(BaseSidecarHotkeyHandler handler) {
    return handler.sidecar;
  }
}

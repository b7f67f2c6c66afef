package veldaren.sidecar;

import feature.desktop.DesktopFrameEvent;
import feature.desktop.DesktopToolWindow;

import java.awt.AWTEvent;
import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.util.List;

import veldaren.EditorPanel;
import veldaren.PreferenceStore;

import jutils.ErrorLog;
import jutils.ModalDialog;

import scanner.sidecar.SidecarScannerPanel;
import scanner.sidecar.SidecarScannerTab;

import trader.tab.MultiTabFrame;
import trader.tab.TabContent;

/**
 * Watches window events to show or hide the sidecar together with its owner window, and
 * stops dispatching while a modal dialog is open.
 */
public class SidecarWindowWatcher extends SidecarListenerBase {

  private final SidecarController controller;
  private final Window owner;
  private final SidecarWindow sidecar;

  private boolean modalOpen = false; // Tracks whether a modal dialog is open

  /**
   * @return true while a modal dialog is open
   */
  private boolean isModalOpen() {
    return modalOpen;
  }

  public SidecarWindowWatcher(Window owner, SidecarWindow sidecar, SidecarController controller) {
    this.owner = owner;
    this.sidecar = sidecar;
    this.controller = controller;
  }

  @Override
  protected void onWindowActivation(WindowEvent e) {
    // Plain activation events go straight through; any other event counts only when it is a
    // DesktopFrameEvent that carries an activation.
    if (e != null && e.getID() == WindowEvent.WINDOW_ACTIVATED) {
      updateSidecarVisibility(e);
      return;
    }

    if (e == null || !(e instanceof DesktopFrameEvent)) {
      return;
    }

    DesktopFrameEvent event = (DesktopFrameEvent) e;

    if (event.getEventId() == WindowEvent.WINDOW_ACTIVATED) {
      updateSidecarVisibility(event.getWindowEvent());
    }
  }

  @Override
  public void eventDispatched(AWTEvent event) {
    // Modal tracking runs before the check, so the event that ends the modal state is still seen
    // while dispatch is suppressed.
    trackModalState(event);
    if (isModalOpen()) {
      return;
    }
    super.eventDispatched(event);
  }

  /**
   * Update the {@link #modalOpen} flag that indicates whether a modal dialog is in effect.
   */
  private void trackModalState(AWTEvent event) {
    // a modal dialog taking the focus starts the modal state; closing or deactivating it ends it
    if (event.getID() == WindowEvent.WINDOW_LOST_FOCUS) {
      // The opposite window is the one gaining focus. It is null when focus leaves the
      // application, and then the modal state does not change.
      Window otherWindow = ((WindowEvent) event).getOppositeWindow();
      if (otherWindow instanceof Dialog) {
        if (((Dialog) otherWindow).isModal()) {
          modalOpen = true;
        }
      }
    } else if (event.getID() == WindowEvent.WINDOW_CLOSED || event.getID() == WindowEvent.WINDOW_CLOSING //
        || event.getID() == WindowEvent.WINDOW_DEACTIVATED) {
      // Only a modal dialog ends the modal state. Closing or deactivating any other window leaves
      // the flag as it is.
      Object source = ((WindowEvent) event).getSource();
      if (source instanceof Dialog && ((Dialog) source).isModal()) {
        modalOpen = false;
      }
    }

  }

  /**
   * Shows or hides the sidecar depending on which window was activated.
   */
  private void updateSidecarVisibility(WindowEvent e) {
    if (sidecar.shouldIgnore(e.getWindow())) {
      return;
    }
    // The sidecar is shown only when the activated window belongs to the sidecar group and is
    // either the sidecar itself or accepted by the base listener.
    if (isWithinSidecar(e.getWindow()) && (sidecar == e.getWindow() || acceptsWindow(e.getWindow()))) {
      if (!sidecar.isVisible()) {
        // The first argument is true when focus came from another window of this application. The
        // second is true only when the selected tab is not an editor panel.
        controller.showSidecar(e.getOppositeWindow() != null, hasEditorSidecar() ? false : true);
        restoreCellEditor();
      }
    } else if (sidecar.isVisible() && !sidecar.containsWindow(e.getWindow())) {
      controller.hideSidecar(true);
      clearRowSelection();
    }

  }

  /**
   * Returns true if the owner's selected tab is an {@link EditorPanel}.
   *
   * @return true if the owner shows an editor panel, false otherwise
   */
  private boolean hasEditorSidecar() {
    return owner instanceof MultiTabFrame
      && ((MultiTabFrame) owner).getSelectedTab() instanceof EditorPanel ? true : false;
  }

  /**
   * Asks the owner's selected {@link EditorPanel} to restore its cell editor for the sidecar.
   */
  private void restoreCellEditor() {
    if (!(owner instanceof MultiTabFrame)) {
      return;
    }
    TabContent frameOwner = ((MultiTabFrame) owner).getSelectedTab();
    if (frameOwner instanceof EditorPanel) {
      PreferenceStore store = new PreferenceStore();
      store.put("RestoreCellEditor_Sidecar", sidecar);
      ((EditorPanel) frameOwner).apply(store);
    }
  }

  /**
   * Clears the table selection of every panel in the owner's selected scanner tab.
   */
  private void clearRowSelection() {
    if (!(owner instanceof MultiTabFrame)) {
      return;
    }
    TabContent frameOwner = ((MultiTabFrame) owner).getSelectedTab();
    if (!(frameOwner instanceof SidecarScannerTab)) {
      return;
    }
    SidecarScannerTab tab = (SidecarScannerTab) frameOwner;
    List<SidecarScannerPanel> panels = tab.getPanels();
    if (ErrorLog.isEmpty((Object) panels)) {
      return;
    }
    for (SidecarScannerPanel each : tab.getPanels()) {
      each.table().clearSelection();
    }
  }

  /**
   * Returns true if a given window is involved with a sidecar view.
   */
  private boolean isWithinSidecar(Window window) {
    // A ModalDialog always counts as inside, so opening one never hides the sidecar.
    if (window == owner || window == sidecar) {
      return true;
    }
    if (window instanceof SidecarWindow) {
      if (((SidecarWindow) window).getHostWindow() == owner) {
        return true;
      }
    }
    if (owner.isAncestorOf(window)) {
      return true;
    }
    if (sidecar.isAncestorOf(window)) {
      return true;
    }
    if (sidecar.containsWindow(window)) {
      return true;
    }
    if (window instanceof ModalDialog) {
      return true;
    }

    // follow the parent window, or the component an attached DesktopToolWindow belongs to
    if (window.getParent() != null && window.getParent() instanceof Window) {
      return isWithinSidecar((Window) window.getParent());
    }
    if (window instanceof DesktopToolWindow) {
      if (((DesktopToolWindow) window).isAttached()) {
        // This cast assumes the anchor component of an attached DesktopToolWindow is itself a Window.
        return isWithinSidecar((Window) ((DesktopToolWindow) window).getAnchor().getComponent());
      }
    }

    return false;
  }

  /**
   * @return false if the base listener disallows dispatching or the sidecar is busy
   */
  @Override
  protected boolean isDispatchAllowed() {
    if (!super.isDispatchAllowed()) {
      return false;
    }
    if (sidecar.isBusy()) {
      return false;
    }
    return true;
  }

}

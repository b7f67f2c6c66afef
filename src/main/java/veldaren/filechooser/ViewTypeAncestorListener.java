package veldaren.filechooser;

import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

/**
 * Stores the view type of a file chooser when the view of that type is shown.
 */
class ViewTypeAncestorListener implements AncestorListener {

  ViewTypeAncestorListener(SettingsFileChooser dlg, ViewType vt) {
    dialog = dlg;
    viewType = vt;
  }

  @Override
  public void ancestorAdded(AncestorEvent evt) {
    SettingsFileChooser.getSettings(dialog).setViewType(viewType);
  }

  @Override
  public void ancestorRemoved(AncestorEvent evt) {
  }

  @Override
  public void ancestorMoved(AncestorEvent evt) {
  }

  final SettingsFileChooser dialog;
  final ViewType viewType;

}

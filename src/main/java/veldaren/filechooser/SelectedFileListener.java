package veldaren.filechooser;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

/**
 * Listens to a change in the selected file and stores its directory.
 */
class SelectedFileListener implements PropertyChangeListener {

  /**
   * Creates an instance based on the chooser in which the listener resides.
   *
   * @param dlg the file chooser
   */
  SelectedFileListener(SettingsFileChooser dlg) {
    dialog = dlg;
  }

  @Override
  public void propertyChange(PropertyChangeEvent evt) {
    File f = dialog.getSelectedFile();
    // With no selection the stored directory stays as it was.
    if (f == null) {
      return;
    }
    // A directory is stored as is, a file by its parent. This goes to the working copy, which
    // reaches the caller's settings only on save.
    String path = (f.isDirectory()) ? f.getPath() : f.getParent();
    SettingsFileChooser.getSettings(dialog).setDirectory(path);
  }

  final SettingsFileChooser dialog;

}

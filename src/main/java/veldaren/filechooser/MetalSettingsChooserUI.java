package veldaren.filechooser;

import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.plaf.metal.MetalFileChooserUI;

/**
 * A Metal UI that stores the sort order and view between uses.
 */
class MetalSettingsChooserUI extends MetalFileChooserUI {

  /**
   * Creates an instance based on the specified component.
   *
   * @param dlg the file chooser whose settings are stored
   * @param b the component
   */
  public MetalSettingsChooserUI(SettingsFileChooser dlg, JFileChooser b) {
    super(b);
    dialog = dlg;
  }

  @Override
  protected JPanel createDetailsView(JFileChooser chooser) {
    var view = super.createDetailsView(chooser);
    // Each details view the UI builds is hooked up so that its view type and sort order are
    // recorded and the saved sort is restored.
    SettingsFileChooser.attachView(dialog, view, ViewType.DETAILS);
    return view;
  }

  @Override
  protected JPanel createList(JFileChooser chooser) {
    var view = super.createList(chooser);
    // The list view is hooked up too, so switching to it is recorded.
    SettingsFileChooser.attachView(dialog, view, ViewType.LIST);
    return view;
  }

  final SettingsFileChooser dialog;

}

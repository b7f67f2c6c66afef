package veldaren.filechooser;

import com.sun.java.swing.plaf.windows.WindowsFileChooserUI;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.util.Collections;
import java.util.List;

import javax.swing.Action;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.metal.MetalFileChooserUI;

import ji18n.Language;

import jutils.ErrorLog;

import obtator.veldaren.FileChooser;

/**
 * An extension of the {@link javax.swing.JFileChooser} that stores settings for reuse between
 * instances.
 */
@SuppressWarnings("serial")
public class SettingsFileChooser extends FileChooser {

  /**
   * Creates an instance with the specified settings.
   *
   * @param settings the settings
   */
  public SettingsFileChooser(FileChooserSettings settings) {
    super(settings.getDirectory());
    this.settings = settings;
    if (useCustomUi) {
      // Set before applySettings, which looks up the view action through the current UI.
      setUI(wrapUI(getUI()));
    }
    applySettings();
    // Keeps the working copy's directory in step with each selection.
    addPropertyChangeListener("SelectedFileChangedProperty", new SelectedFileListener(this));
  }

  @Override
  protected JDialog createDialog(Component parent) {
    var dialog = super.createDialog(parent);
    var contentPane = dialog.getContentPane();
    var topPane = new JPanel(new BorderLayout());
    topPane.add(contentPane, BorderLayout.CENTER);
    // The check box sits below the standard dialog content; its state decides whether showDialog
    // writes the settings back.
    topPane.add(saveAsDefaultBox, BorderLayout.SOUTH);
    dialog.setContentPane(topPane);
    return dialog;
  }

  @Override
  public int showDialog(Component parent, String approveButtonText) {
    // Resets the working copy from the caller's settings, so changes from an earlier cancelled
    // showing are dropped.
    applySettings();
    int choice = super.showDialog(parent, approveButtonText);
    // Settings are written back only on approve with the box ticked; cancelling leaves them
    // unchanged.
    if (choice == APPROVE_OPTION) {
      boolean saveAsDefault = saveAsDefaultBox.isSelected();
      if (saveAsDefault) {
        saveSettings();
      }
    }
    return choice;
  }

  /**
   * Applies the current settings.
   */
  private void applySettings() {
    // savedSettings is a working copy: listeners write to it while the dialog is open, and only
    // saveSettings copies it back.
    savedSettings.copyFrom(settings);
    if (settings.getDirectory() != null) {
      setCurrentDirectory(getFileSystemView().createFileObject(settings.getDirectory()));
    }
    Action action = getActionMap().get(settings.getViewType().actionName());
    if (action == null) {
      return;
    }
    // Fired with a null event, as there is no originating user event.
    action.actionPerformed(null);
  }

  /**
   * Saves the current settings.
   */
  private void saveSettings() {
    settings.copyFrom(savedSettings);
  }

  /**
   * Replaces a user interface with a custom one that stores file chooser settings between
   * instances.
   *
   * @return the user interface
   */
  private ComponentUI wrapUI(ComponentUI ui) {
    // Only Metal and Windows UIs are replaced; any other look and feel keeps its UI, and view and
    // sort are not tracked.
    if (ui instanceof MetalFileChooserUI) {
      ui = new MetalSettingsChooserUI(this, this);
    }
    // A Metal replacement is not a WindowsFileChooserUI, so at most one replacement happens.
    if (ui instanceof WindowsFileChooserUI) {
      ui = new WindowsSettingsChooserUI(this, this);
    }
    return ui;
  }

  /**
   * Configures a view so that changes to sorting are detected.
   *
   * @param view the view
   * @param vt the view type
   */
  private void configureView(JPanel view, ViewType vt) {
    // Both view types get the ancestor listener; only the details view has a table to sort.
    view.addAncestorListener(new ViewTypeAncestorListener(this, vt));
    if (vt != ViewType.DETAILS) {
      return;
    }
    JTable table = findTable(view);
    if (table == null) {
      // Without a table, sort order is neither restored nor tracked.
      return;
    }
    var sorter = table.getRowSorter();
    // The saved order is restored before the listener is attached, so this restore does not
    // trigger a store.
    sorter.setSortKeys(toRowSortKeys(savedSettings.getSortKey()));
    sorter.addRowSorterListener(new SortOrderListener(this, sorter));
  }

  /**
   * Converts a list of Swing sort keys to our implementation, which can be serialised.
   *
   * @param keys a list of Swing keys
   * @return the corresponding serialisable key
   */
  private static SortKey toSortKey(List<? extends RowSorter.SortKey> keys) {
    // Null and empty lists both mean unsorted.
    if (keys == null) {
      return null;
    }
    if (keys.isEmpty()) {
      return null;
    }
    // Secondary keys are dropped; [(2, DESCENDING), (0, ASCENDING)] becomes SortKey(2, true).
    // UNSORTED is stored as not descending.
    var key = keys.get(0);
    return new SortKey(key.getColumn(), key.getSortOrder() == SortOrder.DESCENDING);
  }

  /**
   * Converts our serialisable sort key to a Swing key.
   *
   * @param key the key
   * @return the list of keys
   */
  private static List<RowSorter.SortKey> toRowSortKeys(SortKey key) {
    // Null gives an empty list, which clears sorting. SortKey(1, false) gives [(1, ASCENDING)];
    // UNSORTED is never produced.
    return key == null ? Collections.emptyList()
            : Collections.singletonList(new RowSorter.SortKey(key.getColumn(),
            key.getDescending() ? SortOrder.DESCENDING : SortOrder.ASCENDING));
  }

  /**
   * Finds a table contained in the component.
   *
   * @param panel the parent component
   * @return the table, or {@code null} if none
   */
  private static JTable findTable(Container panel) {
    // Depth-first; the first JTable in component order is returned.
    for (var c : panel.getComponents()) {
      if (c instanceof JTable table) {
        return table;
      }
      if (c instanceof Container container) {
        var table = findTable(container);
        if (table != null) {
          return table;
        }
      }
    }
    return null;
  }

  /**
   * Returns the working copy, not the caller's settings, so listeners never write to the caller's
   * object directly.
   */
  static FileChooserSettings getSettings(SettingsFileChooser chooser) {
    return chooser.savedSettings;
  }

  static SortKey extractSortKey(List<? extends RowSorter.SortKey> keys) {
    return toSortKey(keys);
  }

  static void attachView(SettingsFileChooser chooser, JPanel view, ViewType vt) {
    chooser.configureView(view, vt);
  }

  /**
   * Read once when the class loads; it also picks the check box label.
   */
  private static final boolean useCustomUi = ErrorLog.isCustomUiEnabled();

  private final FileChooserSettings settings;
  private final FileChooserSettings savedSettings = new FileChooserSettings();
  /**
   * Ticked by default, so approving saves unless the user clears it.
   */
  private final JCheckBox saveAsDefaultBox = new JCheckBox(Language.getString(
          useCustomUi ? "Save_view_as_default" : "Save_as_default_directory"), true);
  public static boolean flag;
}

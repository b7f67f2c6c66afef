package veldaren.filechooser;

import jxmlable.DontObfuscate;

/**
 * Stores file chooser settings for persistence between instances.
 */
public class FileChooserSettings implements DontObfuscate {

  /**
   * Returns the directory.
   *
   * @return the directory
   */
  public String getDirectory() {
    return m_directory;
  }

  /**
   * Returns the view type.
   *
   * @return the view type
   */
  public ViewType getViewType() {
    return m_viewType;
  }

  /**
   * Returns the sort key.
   *
   * @return the sort key
   */
  public SortKey getSortKey() {
    return m_sortKey;
  }

  /**
   * Sets the directory.
   *
   * @param directory the directory to set
   */
  public void setDirectory(String directory) {
    m_directory = directory;
  }

  /**
   * Sets the view type.
   *
   * @param viewType the view type to set
   */
  public void setViewType(ViewType viewType) {
    m_viewType = viewType;
  }

  /**
   * Sets the sort key.
   *
   * @param sortKey the sort key to set
   */
  public void setSortKey(SortKey sortKey) {
    m_sortKey = sortKey;
  }

  /**
   * Copies the settings values from another instance.
   *
   * @param settings the settings
   */
  public void copyFrom(FileChooserSettings settings) {
    // Strings and enum constants are immutable, so sharing them is enough.
    setDirectory(settings.getDirectory());
    setViewType(settings.getViewType());
    // The sort key is copied, not shared, so later changes to one instance's key never reach the
    // other. A null key stays null.
    setSortKey(SortKey.copyOf(settings.getSortKey()));
  }

  private String m_directory;
  /**
   * A fresh instance starts in list view with no directory and no sort key.
   */
  private ViewType m_viewType = ViewType.LIST;
  private SortKey m_sortKey;

}

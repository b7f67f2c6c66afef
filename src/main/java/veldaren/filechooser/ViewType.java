package veldaren.filechooser;

/**
 * Enumerates the views of the file chooser.
 */
public enum ViewType {

  LIST("viewTypeList"),

  DETAILS("viewTypeDetails");

  /**
   * Returns the name of the file chooser action that selects this view.
   *
   * @return the action name
   */
  public String actionName() {
    // Looked up in the chooser's action map; a name with no action leaves the view unchanged.
    return m_actionName;
  }

  ViewType(String actionName) {
    m_actionName = actionName;
  }

  private final String m_actionName;

}

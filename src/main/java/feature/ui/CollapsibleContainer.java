package feature.ui;

/**
 * A component that holds a part the user can fold away.
 */
public interface CollapsibleContainer {

    /**
     * @return the panel that folds and unfolds the part
     */
    CollapsiblePanel getController();
}

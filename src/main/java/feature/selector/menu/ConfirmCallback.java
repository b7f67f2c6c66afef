package feature.selector.menu;

/**
 * What a selector menu does when the user confirms or cancels a change.
 */
public interface ConfirmCallback {

    void onOK();

    void onCancel();
}

/*
 * Queued with invokeLater by the combo box controller after it has already refreshed the editor
 * once, so the refresh runs again after pending events.
 */
package veldaren.wintab;

// Refreshes the editor's current item on the event thread.
class EditorSelectRunnable implements Runnable {
    final veldaren.contract.ContractComboEditor editor;
    final ContractComboBoxController owner;
    
    EditorSelectRunnable (ContractComboBoxController owner, veldaren.contract.ContractComboEditor editor) {
        this.owner = owner;
        this.editor = editor;
    }
    
    @Override
    public void run () {
        editor.updateItem(editor.getItem(), true);
    }
}

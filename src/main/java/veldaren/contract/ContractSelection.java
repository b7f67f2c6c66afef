package veldaren.contract;

/**
 * The contract selected in an editor, as a source of selections.
 */
public class ContractSelection
{
    private final ContractEditorComponent m_editor;

    public ContractSelection(ContractEditorComponent editor)
    {
        m_editor = editor;
    }

    public ContractEditorComponent getEditor()
    {
        return m_editor;
    }
}

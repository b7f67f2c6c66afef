package veldaren.contract;

/**
 * The contract selected in an editor, as a source of selections.
 */
public class ContractSelection
{
    private final ContractEditor m_editor;

    public ContractSelection(ContractEditor editor)
    {
        m_editor = editor;
    }

    public ContractEditor getEditor()
    {
        return m_editor;
    }
}

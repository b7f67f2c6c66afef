package veldaren.contract;

/**
 * A component in which the user enters or picks a contract.
 */
public interface ContractEditorComponent
{
}

package elrelin;

//SHELL
public class ContractSelectionDialog {
}

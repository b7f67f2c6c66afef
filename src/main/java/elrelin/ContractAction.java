package elrelin;

//SHELL
public class ContractAction {
}

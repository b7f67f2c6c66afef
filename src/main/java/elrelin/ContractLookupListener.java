package elrelin;

//SHELL
public class ContractLookupListener {
}

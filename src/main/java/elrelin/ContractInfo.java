package elrelin;

//SHELL
public class ContractInfo {
}

package elrelin;

//SHELL
public class EmptyContractList {
}

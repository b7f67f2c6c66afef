package elrelin;

//SHELL
public class BondDetails {
}

package elrelin;

//SHELL
public class IssuerTable {
}

package elrelin;

//SHELL
public class IssuerPanel {
}

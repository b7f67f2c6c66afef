package elrelin;

//SHELL
public class Issuer {
}

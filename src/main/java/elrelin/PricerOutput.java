package elrelin;

//SHELL
public class PricerOutput {
}

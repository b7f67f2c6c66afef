package elrelin;

//SHELL
public class InstrumentDetails {
}

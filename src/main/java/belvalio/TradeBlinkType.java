package belvalio;

//SHELL
public class TradeBlinkType {
}

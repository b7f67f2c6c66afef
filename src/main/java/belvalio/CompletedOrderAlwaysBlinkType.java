package belvalio;

//SHELL
public class CompletedOrderAlwaysBlinkType {
}

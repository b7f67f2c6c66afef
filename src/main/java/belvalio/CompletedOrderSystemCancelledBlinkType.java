package belvalio;

//SHELL
public class CompletedOrderSystemCancelledBlinkType {
}

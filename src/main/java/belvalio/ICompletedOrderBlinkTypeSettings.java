package belvalio;

//SHELL
public class ICompletedOrderBlinkTypeSettings {
}

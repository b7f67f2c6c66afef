package belvalio;

//SHELL
public class OrderSolicitedEnum {
}

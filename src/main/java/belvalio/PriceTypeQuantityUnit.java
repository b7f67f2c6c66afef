package belvalio;

//SHELL
public class PriceTypeQuantityUnit {
}

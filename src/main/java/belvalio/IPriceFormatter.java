package belvalio;

//SHELL
public class IPriceFormatter {
}

package belvalio;

//SHELL
public class ICurrencyMapAction {
}

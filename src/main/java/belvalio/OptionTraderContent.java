package belvalio;

//SHELL
public class OptionTraderContent {
}

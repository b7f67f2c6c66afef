package belvalio;

//SHELL
public class ShowOrderType {
}

package belvalio;

//SHELL
public class DisplayType {
}

package belvalio;

//SHELL
public class WindowConfigurationList {
}

package belvalio;

//SHELL
public class IWindowBoundsConfiguration {
}

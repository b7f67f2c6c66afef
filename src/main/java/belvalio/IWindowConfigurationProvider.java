package belvalio;

//SHELL
public class IWindowConfigurationProvider {
}

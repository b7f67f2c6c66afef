package belvalio;

//SHELL
public class IWindowConfigurationUpdateAware {
}

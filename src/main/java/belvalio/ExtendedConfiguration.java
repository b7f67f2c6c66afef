package belvalio;

//SHELL
public class ExtendedConfiguration {
}

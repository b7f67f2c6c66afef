package belvalio;

//SHELL
public class NamedDefaultKey {
}

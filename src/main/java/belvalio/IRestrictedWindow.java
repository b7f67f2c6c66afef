package belvalio;

//SHELL
public class IRestrictedWindow {
}

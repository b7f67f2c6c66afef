package belvalio;

//SHELL
public class MapAccountToStrings {
}

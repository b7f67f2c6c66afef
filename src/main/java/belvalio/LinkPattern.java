package belvalio;

//SHELL
public class LinkPattern {
}

package belvalio;

//SHELL
public class ArLinkPattern {
}

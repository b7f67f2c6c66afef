package belvalio;

//SHELL
public class NewswirePageContent {
}

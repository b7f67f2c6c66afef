package belvalio;

//SHELL
public class FormatterContext {
}

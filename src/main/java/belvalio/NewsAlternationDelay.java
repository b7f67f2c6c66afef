package belvalio;

//SHELL
public class NewsAlternationDelay {
}

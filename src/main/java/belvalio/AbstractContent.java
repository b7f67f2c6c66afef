package belvalio;

//SHELL
public class AbstractContent {
}

package belvalio;

//SHELL
public class ScaleFactor {
}

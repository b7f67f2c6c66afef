package belvalio;

//SHELL
public class IExtraContentProvider {
}

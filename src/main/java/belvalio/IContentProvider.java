package belvalio;

//SHELL
public class IContentProvider {
}

package belvalio;

//SHELL
public class PageContentCreatedCallback {
}

package belvalio;

//SHELL
public class ListOfContents {
}

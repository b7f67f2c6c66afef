package belvalio;

//SHELL
public class TabPaneConfiguration {
}

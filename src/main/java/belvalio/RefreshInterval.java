package belvalio;

//SHELL
public class RefreshInterval {
}

package belvalio;

//SHELL
public class ComboDataKey {
}

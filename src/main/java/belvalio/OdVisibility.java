package belvalio;

//SHELL
public class OdVisibility {
}

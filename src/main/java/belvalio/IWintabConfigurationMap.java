package belvalio;

//SHELL
public class IWintabConfigurationMap {
}

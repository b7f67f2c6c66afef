package belvalio;

//SHELL
public class ShortSaleSettingsMap {
}

package belvalio;

//SHELL
public class UpgradeHistory {
}

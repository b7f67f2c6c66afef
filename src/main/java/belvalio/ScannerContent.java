package belvalio;

//SHELL
public class ScannerContent {
}

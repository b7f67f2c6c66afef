package elrelin;

//SHELL
public class ScannerPage {
}

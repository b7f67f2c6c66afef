package elrelin;

//SHELL
public class IssuerPickerTask {
}

package elrelin;

//SHELL
public class LookupResultHandler {
}

package elrelin;

//SHELL
public class SecList {
}

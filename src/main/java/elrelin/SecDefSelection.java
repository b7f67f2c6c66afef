package elrelin;

//SHELL
public class SecDefSelection {
}

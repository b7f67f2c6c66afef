package elrelin;

//SHELL
public class SecDefListener {
}

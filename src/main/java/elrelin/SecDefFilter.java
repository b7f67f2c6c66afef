package elrelin;

//SHELL
public class SecDefFilter {
}

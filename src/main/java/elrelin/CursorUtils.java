package elrelin;

//SHELL
public class CursorUtils {
}

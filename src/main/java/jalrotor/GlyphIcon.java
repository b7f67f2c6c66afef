package jalrotor;

//SHELL
public class GlyphIcon {
}

/*
 * Keeps the prefix it is given, final and unchecked.
 */
package texture;

/**
 * Where board textures' names start.
 */
public class TextureInfo {
    public final String prefix;

    public TextureInfo(String prefix) {
        this.prefix = prefix;
    }
}

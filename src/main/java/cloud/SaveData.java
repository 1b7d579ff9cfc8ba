package cloud;

/**
 * Placeholder for a later issue: it only carries what the board stage reads.
 */
public class SaveData {
    public final String name;
    public final byte[] data;
    public final Object extra;

    public SaveData(String name, byte[] data, Object extra) {
        this.name = name;
        this.data = data;
        this.extra = extra;
    }
}

package collect;

public final class EntryChecks {

    /** Throws NullPointerException when the key or the value of an entry is null. */
    public static void checkEntry(String key, String value) {
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        } else if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }
}

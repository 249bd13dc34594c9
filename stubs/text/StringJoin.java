// Stand-in for a library's string concatenation helper.
package text;

public final class StringJoin {
    private StringJoin() {
    }

    public static String join(String... parts) {
        return String.join("", parts);
    }
}

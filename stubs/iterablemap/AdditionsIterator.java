// Stand-in for AndroidX's safe iterable map iterator that also sees entries added while it runs.
package iterablemap;

public final class AdditionsIterator extends MapIterator {
    public AdditionsIterator(IterableMap map) {
        super(map.entries);
    }
}

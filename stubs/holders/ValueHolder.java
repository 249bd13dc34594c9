// Stand-in for a library's one-value holder.
package holders;

public final class ValueHolder {
    public final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}

// Stand-in for the Play services object wrapper: carries any object as a binder within the process.
package binderwrap;

import android.os.Binder;
import android.os.IBinder;

public final class BinderWrapper extends Binder {
    public final Object value;

    public BinderWrapper(Object value) {
        this.value = value;
    }

    public static BinderWrapper fromBinder(IBinder binder) {
        return (BinderWrapper) binder;
    }

    public static Object unwrap(BinderWrapper wrapper) {
        return wrapper == null ? null : wrapper.value;
    }
}

// Stand-in for the consent SDK's form assets holder: the Application, the FormLoader, the StoredInfo.
package com.google.android.gms.internal.ads;

public final class b5 {
    public final Object f;
    public final Object l;
    public final Object m;

    public b5(Object f, Object l, Object m) {
        this.f = f;
        this.l = l;
        this.m = m;
    }
}

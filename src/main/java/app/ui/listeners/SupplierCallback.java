package app.ui.listeners;

/**
 * A single a() serves both interfaces and returns n() of a z2.c_2 source.
 */
public final class SupplierCallback implements com.google.android.material.tabs.d_2.b_2 , a3.b_2.a_2 {
    public final Object source;

    public SupplierCallback(Object source) {
        this.source = source;
    }


    @Override
    public final Object a() {
        return ((z2.c_2)source).n();
    }

}

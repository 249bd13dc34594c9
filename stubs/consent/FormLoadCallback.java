// Stand-in for the consent SDK's form load callback (not rebuilt here).
package consent;

public final class FormLoadCallback {
    public FormError error;

    public void onFailure(FormError error) {
        this.error = error;
    }
}

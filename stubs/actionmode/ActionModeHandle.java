// Stand-in for AndroidX's action mode.
package actionmode;

public final class ActionModeHandle {
    public boolean finished;

    public void finish() {
        finished = true;
    }
}

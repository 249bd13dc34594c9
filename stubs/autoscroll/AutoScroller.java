// Stand-in for AndroidX's list auto-scroll helper.
package autoscroll;

import widgets.DropDownList;

public final class AutoScroller {
    public final DropDownList target;
    public final DropDownList listView;
    public final ScrollRamp ramp = new ScrollRamp();
    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;

    public AutoScroller(DropDownList list) {
        this.target = list;
        this.listView = list;
    }

    public boolean shouldAnimate() {
        int direction = (int) Math.signum(ramp.targetVelocity);
        return direction != 0 && listView.canScrollList(direction);
    }
}

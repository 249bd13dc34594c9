// Stand-in for AndroidX's auto-scroll ramp: 0 to 0.5 while ramping up, 0.5 to 1 while ramping down.
package autoscroll;

public final class ScrollRamp {
    public long startTime;
    public long stopTime = -1L;
    public long lastDeltaTime;
    public float stopValue;
    public float targetVelocity;
    public int rampUpDuration;
    public int rampDownDuration;

    public float valueAt(long now) {
        if (now < startTime) {
            return 0F;
        }
        if (stopTime < 0 || now < stopTime) {
            return 0.5F * Math.min(1F, (now - startTime) / (float) rampUpDuration);
        }
        return 0.5F + 0.5F * Math.min(1F, (now - stopTime) / (float) rampDownDuration);
    }
}

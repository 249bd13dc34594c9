// Stand-in for AndroidX WorkManager's failure result.
package workbase;

public final class FailureResult extends WorkResult {
}

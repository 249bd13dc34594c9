// Stand-in for AndroidX WorkManager's retry result.
package workbase;

public final class RetryResult extends WorkResult {
}

// Stand-in for AndroidX WorkManager's result of a finished worker.
package workbase;

public class WorkResult {
}

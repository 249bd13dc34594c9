// Stand-in for Play services tasks' completion handler.
package tasks;

public final class CompletionHandler {
    public final Object lock = new Object();
    public final TaskSource source;

    public CompletionHandler(TaskSource source) {
        this.source = source;
    }
}

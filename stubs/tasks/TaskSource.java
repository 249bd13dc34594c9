// Stand-in for Play services tasks' task source, holding its listener.
package tasks;

public final class TaskSource {
    public Object listener;
}

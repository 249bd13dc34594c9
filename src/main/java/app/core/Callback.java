/*
 * Declares a single no-argument notification method that implementers run on completion.
 */
package app.core;

public interface Callback {
    void onComplete();
}

// Stand-in for the ads SDK's task (not rebuilt here).
package adlog;

public final class AdTask {
}

// Stand-in for Play services' API manager (not rebuilt here).
package apiclient;

public final class ApiManager {
}

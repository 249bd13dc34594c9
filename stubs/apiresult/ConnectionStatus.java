// Stand-in for Play services' connection result (not rebuilt here).
package apiresult;

public final class ConnectionStatus {
    public final int code;

    public ConnectionStatus(int code) {
        this.code = code;
    }
}

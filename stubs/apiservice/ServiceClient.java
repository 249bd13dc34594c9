// Stand-in for Play services' service client (not rebuilt here).
package apiservice;

public class ServiceClient {
    public String disconnectReason;

    public void disconnect(String reason) {
        disconnectReason = reason;
    }
}

// Stand-in for Play services' client connection (not rebuilt here).
package apiclient;

public final class ClientConnection {
    public final apiservice.ServiceClient client;
    public boolean connected;
    public apiresult.ConnectionStatus lastStatus;

    public ClientConnection(apiservice.ServiceClient client) {
        this.client = client;
    }

    public void handleConnected() {
        connected = true;
    }

    public void report(apiresult.ConnectionStatus status) {
        lastStatus = status;
    }
}

// Stand-in for Play services' sign-in handler (not rebuilt here).
package apiclient;

public final class SignInHandler {
    public ClientConnection listener;
}

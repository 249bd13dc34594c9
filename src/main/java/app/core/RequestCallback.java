package app.core;

/**
 * Callback carried by a ParcelableRequest.
 */
public interface RequestCallback {
}

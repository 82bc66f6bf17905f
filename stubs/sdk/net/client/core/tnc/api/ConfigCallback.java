// Stand-in for the TNC network-config SDK (sdk.net.client.core.tnc, no public artifact): told when a config load ends.
package sdk.net.client.core.tnc.api;

public interface ConfigCallback {
    void onLoaded(boolean update);
}

// Stand-in for the TNC network-config SDK (sdk.net.client.core.tnc, no public artifact): a fetch response.
package sdk.net.client.core.tnc.http;

public class Response {
}

// Stand-in for the TNC network-config SDK (sdk.net.client.core.tnc, no public artifact): a fetch request's info.
package sdk.net.client.core.tnc.http;

public class AppInfoHelper {
}

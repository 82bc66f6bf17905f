// Stand-in for the TNC network-config SDK (sdk.net.client.core.tnc, no public artifact): told of fetched domains.
package sdk.net.client.core.tnc.util;

public interface IDomainListener {
}

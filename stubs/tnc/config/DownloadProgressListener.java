// Stand-in for the TNC network-config SDK's domain fetcher (no public artifact): with no network service here it
// fetches nothing and keeps the domains it was asked for.
package tnc.config;

import sdk.net.client.core.tnc.util.IDomainListener;

public class DownloadProgressListener {
    public IDomainListener domainListener;
    public String[] requestedDomains;
    public int startIndex;

    public void fetchDomains(String[] domains, int index) {
        requestedDomains = domains;
        startIndex = index;
    }
}

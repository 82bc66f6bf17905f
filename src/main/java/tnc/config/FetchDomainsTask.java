/*
 * A Runnable that passes a fixed list of report domains to its DownloadProgressListener and asks
 * it to fetch them, starting at index 0.
 */
package tnc.config;

import java.util.Objects;

import sdk.net.client.core.tnc.util.IDomainListener;

public class FetchDomainsTask implements Runnable {

    public final DownloadProgressListener owner;

    public FetchDomainsTask(DownloadProgressListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        DownloadProgressListener listener = owner;
        // This fails fast with a NullPointerException when the listener has no domain listener, so
        // no fetch begins.
        Objects.requireNonNull((IDomainListener) listener.domainListener);
        // Fetch from the fixed report domains, starting at the first one
        listener.fetchDomains(new String[]{"dm.service.example", "dm-hl.service.example", "dm-lq.service.example"}, 0);
    }
}

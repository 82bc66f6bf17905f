package app.webview.binding;

import app.ad.card.AdSlot;

import app.download.model.Consumer;

import app.client.feature.news.webview.binding.ToastUtils;

public final class NoOpConsumer implements Consumer {
    public static final NoOpConsumer INSTANCE = new NoOpConsumer();

    @Override // app.download.model.Consumer
    public final void accept(Object obj) {
        // The slot is only cast and the view model's static id read; nothing else happens.
        AdSlot adSlot = (AdSlot) obj;
        int initialId = ToastUtils.PROGRESS_START;
    }
}

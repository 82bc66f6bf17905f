// Stand-in for the androidx databinding runtime (androidx.databinding), which the package registry here does not serve.
package androidx.databinding;

import java.io.Serializable;

/**
 * A value holder that tells its {@link Observable.OnPropertyChangedCallback}s when {@link #set} changes it.
 * Callbacks are kept in databinding-common's CallbackRegistry.
 */
public class ObservableField<T> implements Observable, Serializable {

    /** Property id that means "the whole object changed". */
    private static final int ALL_PROPERTIES = 0;

    private T value;
    private transient CallbackRegistry<OnPropertyChangedCallback, Observable, Void> callbacks;

    public ObservableField() {
    }

    public ObservableField(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }

    /** Stores {@code value}; the callbacks are told if it is not the object held already. */
    public void set(T value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        synchronized (this) {
            if (callbacks == null) {
                callbacks = new CallbackRegistry<>(new CallbackRegistry.NotifierCallback<OnPropertyChangedCallback, Observable, Void>() {
                    @Override
                    public void onNotifyCallback(OnPropertyChangedCallback callback, Observable sender, int propertyId, Void unused) {
                        callback.onPropertyChanged(sender, propertyId);
                    }
                });
            }
        }
        callbacks.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        CallbackRegistry<OnPropertyChangedCallback, Observable, Void> registry;
        synchronized (this) {
            registry = callbacks;
        }
        if (registry != null) {
            registry.remove(callback);
        }
    }

    private void notifyChange() {
        CallbackRegistry<OnPropertyChangedCallback, Observable, Void> registry;
        synchronized (this) {
            registry = callbacks;
        }
        if (registry != null) {
            registry.notifyCallbacks(this, ALL_PROPERTIES, null);
        }
    }
}

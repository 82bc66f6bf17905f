package app.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;

import com.google.gson.Gson;

import java.lang.ref.WeakReference;

import app.bridge.core.service.resolver.ResolverProvider;

/**
 * The app component: the one object through which the code reaches the running Application.
 * <p>
 * A Java class so that both call forms of the callers resolve on one type: {@code context()} and
 * {@code .context} / {@code getContext()}, {@code application()} and {@code .application} /
 * {@code getApplication()}, {@code appContext()} and {@code .appContext}.
 * <p>
 * Reached through {@link AppComponentHolder#getBaseAppComponent()} (and the aliases in the other packages);
 * the Application hands itself in with {@link AppComponentHolder#install(Application)}. Until then every
 * member that needs the Application throws {@link IllegalStateException}.
 */
public final class BaseAppComponent {

    private volatile Application application;
    private volatile WeakReference<Activity> currentActivity = new WeakReference<>(null);
    private volatile Gson gson;

    BaseAppComponent() {
    }

    /** Called by {@link AppComponentHolder#install(Application)}. */
    synchronized void attach(Application app) {
        if (app == null) {
            throw new IllegalArgumentException("application == null");
        }
        if (app == application) {
            return;
        }
        application = app;
        currentActivity = new WeakReference<>(null);
        app.registerActivityLifecycleCallbacks(new ActivityTracker(app));
    }

    // --- the Application ---

    public Application application() {
        Application app = application;
        if (app == null) {
            throw new IllegalStateException(
                    "The app component has no Application yet: AppComponentHolder.install(application) "
                            + "must be called first (from Application.attachBaseContext)");
        }
        return app;
    }

    public Application getApplication() {
        return application();
    }

    public Application getApp() {
        return application();
    }

    // --- the Context (the Application itself: its getApplicationContext() is still null in attachBaseContext) ---

    public Context context() {
        return application();
    }

    public Context getContext() {
        return application();
    }

    public Context appContext() {
        return application();
    }

    public Context getAppContext() {
        return application();
    }

    /** The context, under the obfuscated name two callers use (app.files.saf.QueryTask, ItemQueryTask). */
    public Context oOOoo0O0() {
        return application();
    }

    /**
     * Read as a property by app.diag.device.DeviceInfo ({@code ExpiringValue.normalize(appInfo)}, a locale
     * string made from it). Its callers show no more than that; like every other property-style member of this
     * component it is taken to be the application context.
     */
    public Application getAppInfo() {
        return application();
    }

    /**
     * Passed by app.home.tab.MainTab to {@code AccountState.isBound(...)}; taken to be the application
     * context, as {@link #getAppInfo()}.
     */
    public Application account() {
        return application();
    }

    /**
     * Passed by app.home.tab.BaseTab / SettingsTab2 to {@code RateLimiter.isUserGrantedConsent(...)}; taken to
     * be the application context, as {@link #getAppInfo()}.
     */
    public Application consentSource() {
        return application();
    }

    // --- shared services ---

    /** The Gson shared by the whole app. */
    public Gson gson() {
        Gson g = gson;
        if (g == null) {
            synchronized (this) {
                g = gson;
                if (g == null) {
                    g = new Gson();
                    gson = g;
                }
            }
        }
        return g;
    }

    /**
     * The app's {@link ResolverProvider}: the Application itself when it implements it, else {@code null}
     * (the caller, app.charging.anim.LockScreenFragment, does nothing then).
     */
    public ResolverProvider resolverProvider() {
        Application app = application();
        return app instanceof ResolverProvider ? (ResolverProvider) app : null;
    }

    /**
     * Color resource for links drawn by hand (app.about.links.LinkTextViewModel colors its ClickableSpan with
     * it): the app theme's {@code android:textColorLink}, or {@code android.R.color.holo_blue_light} when the
     * theme gives a plain color value instead of a resource.
     */
    public int colorResId() {
        TypedValue value = new TypedValue();
        if (application().getTheme().resolveAttribute(android.R.attr.textColorLink, value, true)
                && value.resourceId != 0) {
            return value.resourceId;
        }
        return android.R.color.holo_blue_light;
    }

    /**
     * The activity now in front: the last one created, started or resumed that is not destroyed yet;
     * {@code null} while the app shows none.
     */
    public Activity activity() {
        application();
        return currentActivity.get();
    }

    private final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
        private final Application owner;

        ActivityTracker(Application owner) {
            this.owner = owner;
        }

        private void track(Activity activity) {
            if (owner == application) {
                currentActivity = new WeakReference<>(activity);
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            track(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            track(activity);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            track(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (owner == application && currentActivity.get() == activity) {
                currentActivity = new WeakReference<>(null);
            }
        }
    }
}

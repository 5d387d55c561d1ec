package com.lanbezo.ui.routeActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.lanbezo.ui.BaseDrawerActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import component.ComponentLifecycle;
import component.ComponentManager;

import injection.RouteActivityInjector;

import viewmodel.ViewModelFactories;

/**
 * Base class for an {@code Activity} that builds its component and injects its members.
 */
public abstract class RouteInjectingActivity extends BaseDrawerActivity implements GeneratedComponentManager<Object> {
    // Component manager of this Activity, created lazily.
    private volatile ComponentManager componentManager;

    // Lifecycle holder taken from the component manager in onCreate.
    private ComponentLifecycle componentLifecycle;

    /**
     * Guards only the lazy creation in getComponentManager.
     */
    private final Object componentLock = new Object();

    /**
     * Set before injecting, so repeated context-available callbacks inject only once.
     */
    private boolean injected = false;

    /**
     * The listener is registered in the constructor, so it is in place before any context becomes
     * available.
     */
    RouteInjectingActivity(String title) {
        super(title);
        registerComponentListener();
    }

    private void registerComponentListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        // Members are injected from this callback, not from onCreate.
                        injectMembers();
                    }
                });
    }

    private void attachComponent() {
        // The lifecycle is fetched only when the application is itself a GeneratedComponentManager.
        // Otherwise componentLifecycle stays null and onDestroy skips clearing it.
        if (getApplication() instanceof GeneratedComponentManager) {
            componentLifecycle = getComponentManager().getComponentLifecycle();
            if (componentLifecycle.needsExtras()) {
                componentLifecycle.setExtras(getIntent().getExtras());
            }
        }
    }

    /**
     * Wraps the default view model factory of the superclass.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Double-checked locking: the volatile field and the second null check inside the lock make
     * createComponentManager run at most once, even with concurrent callers.
     */
    public final ComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /** Creates a new instance of the manager. */
    protected ComponentManager createComponentManager() {
        return new ComponentManager(this);
    }

    /**
     * Returns the generated component used in this activity.
     */
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    protected void injectMembers() {
        if (!injected) {
            injected = true;
            RouteActivityInjector component =
                    (RouteActivityInjector) generatedComponent();
            // The cast assumes this instance is a RouteActivity, the type the injector method
            // takes.
            component.injectRouteActivity((RouteActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The component is attached only after super.onCreate has returned.
        attachComponent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (componentLifecycle != null) {
            componentLifecycle.clear();
        }
    }
}

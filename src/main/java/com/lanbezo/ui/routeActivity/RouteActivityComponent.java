/*
 * Holds the application context and one reference to each repository, and builds
 * RouteActivityViewModel from them when a ViewModelProvider asks for that class. Injection sets
 * the activity's viewModelFactory to this component, so the activity's ViewModelProvider calls
 * create here.
 */
package com.lanbezo.ui.routeActivity;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.lanbezo.tracklib.repository.StopRepository;

import injection.RouteActivityInjector;
import routes.RouteData;
import x3.DeliveryRepository;
import x3.PromptRepository;

/**
 * RouteActivity's component, built by its ComponentManager: holds the repositories that
 * RouteActivityViewModel takes, and is the factory that builds the view model from them, which it
 * injects into the activity.
 */
public final class RouteActivityComponent implements RouteActivityInjector, ViewModelProvider.Factory {

    private final Context context;
    private final StopRepository stopRepository = StopRepository.INSTANCE;
    /**
     * Unlike the shared INSTANCE repositories, RouteData is a new object for each component.
     */
    private final RouteData routeRepository = new RouteData();
    private final PromptRepository promptRepository = PromptRepository.INSTANCE;
    private final DeliveryRepository deliveryRepository = DeliveryRepository.INSTANCE;

    public RouteActivityComponent(Context context) {
        // Keeps the application context rather than the activity, so the view model that receives
        // it does not hold on to the activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public void injectRouteActivity(RouteActivity routeActivity) {
        routeActivity.viewModelFactory = this;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Any other class is refused, since this factory builds only this one view model.
        if (modelClass != RouteActivityViewModel.class) {
            throw new IllegalArgumentException("No view model " + modelClass.getName());
        }
        return modelClass.cast(new RouteActivityViewModel(stopRepository, routeRepository, promptRepository,
                deliveryRepository, context));
    }
}

package viewmodel;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.lanbezo.ui.routeActivity.RouteActivityViewModel;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Default view model factories of the activities that hold a component.
 */
public final class ViewModelFactories {
    private ViewModelFactories() {
    }

    /**
     * RouteActivityViewModel comes from the activity's component, which builds it with its
     * repositories; any other view model from the delegate.
     */
    public static ViewModelProvider.Factory createFactory(ComponentActivity activity, ViewModelProvider.Factory delegate) {
        return new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                ViewModelProvider.Factory factory = modelClass == RouteActivityViewModel.class
                        ? (ViewModelProvider.Factory) ((GeneratedComponentManager<?>) activity).generatedComponent()
                        : delegate;
                return factory.create(modelClass);
            }
        };
    }
}

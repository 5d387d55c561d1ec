package com.lanbezo.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanbezo.jumppod.databinding.GdrActivityBinding;
import com.lanbezo.jumppod.databinding.GdrItemBinding;
import com.lanbezo.tracklib.data.Command;
import com.lanbezo.tracklib.data.Route;
import com.lanbezo.tracklib.db.Business;
import com.lanbezo.ui.routeActivity.RouteActivity;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

import errors.ErrorReporter;
import logging.Logger2;
import routes.RouteData;
import w3.TrackAuthException;
import w3.TrackException;

/**
 * Route list screen, where the driver picks the day's route: it lists the routes that sync stored,
 * pulling it down syncs, and a tap makes that route the current one and opens it.
 */
public class GdrActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "GdrActivity";
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private GdrActivityBinding binding;

    /** Work with the server; answers null or the id of a message to show. */
    private interface Work {
        Integer run() throws TrackException;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = GdrActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ActivityUtil.checkLoginSession(this);
        ActivityUtil.showEnvironment(this);
        binding.swipeRefreshLayout.setOnRefreshListener(this);
        binding.GdrList.setOnItemClickListener((list, view, position, id) ->
                open((Route) list.getItemAtPosition(position)));
        showRoutes();
    }

    /** Pull-to-refresh: syncs, then lists the routes stored. */
    @Override
    public void onRefresh() {
        Context app = getApplicationContext();
        inBackground(() -> Business.from(app).sync(), message -> {
            showRoutes();
            if (message != null) {
                ErrorReporter.showError(getString(message), this);
            }
        });
    }

    /** Makes the route the current one, stores what the server sends of it, and opens it. */
    private void open(Route route) {
        Context app = getApplicationContext();
        inBackground(() -> {
            RouteData.setCurrentRoute(app, route._key);
            Business.from(app).execute(Command.ROUTE_UPDATE);
            return null;
        }, message -> {
            startActivity(new Intent(this, RouteActivity.class));
            finish();
        });
    }

    private void showRoutes() {
        List<Route> routes = RouteData.getRoutes(this);
        binding.loadGdrTextView.setText(routes.isEmpty() ? R.string.gdr_pull_to_load : R.string.gdr_pick);
        binding.GdrList.setAdapter(new RouteAdapter(this, routes));
    }

    /** Runs the work off the main thread with the refresh spinner shown; failures are shown. */
    private void inBackground(Work work, Consumer<Integer> onSuccess) {
        binding.swipeRefreshLayout.setRefreshing(true);
        EXECUTOR.execute(() -> {
            Integer result = null;
            Integer error = null;
            try {
                result = work.run();
            } catch (TrackAuthException e) {
                Logger2.tag(TAG).error(e, "session refused");
                error = R.string.auth_invalid;
            } catch (TrackException e) {
                Logger2.tag(TAG).error(e, "sync failure");
                error = R.string.generic_error;
            }
            Integer message = result;
            Integer failure = error;
            runOnUiThread(() -> {
                if (isDestroyed()) {
                    return;
                }
                binding.swipeRefreshLayout.setRefreshing(false);
                if (failure != null) {
                    ErrorReporter.showError(getString(failure), this);
                } else {
                    onSuccess.accept(message);
                }
            });
        });
    }

    /** One row per route: its name, its number and whether it is current or finished. */
    private static class RouteAdapter extends ArrayAdapter<Route> {
        RouteAdapter(Context context, List<Route> routes) {
            super(context, 0, routes);
        }

        /** A finished route can't be picked. */
        @Override
        public boolean isEnabled(int position) {
            return !getItem(position)._finished;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            GdrItemBinding item = convertView == null
                    ? GdrItemBinding.inflate(LayoutInflater.from(getContext()), parent, false)
                    : GdrItemBinding.bind(convertView);
            Route route = getItem(position);
            item.truckNameText.setText(route._name);
            item.ownerTextView.setText(getContext().getString(R.string.route_number, route._key));
            item.timeTextView.setText(route._finished ? getContext().getString(R.string.route_finished)
                    : route._command == Command.ROUTE_UPDATE ? getContext().getString(R.string.route_current) : "");
            return item.getRoot();
        }
    }
}

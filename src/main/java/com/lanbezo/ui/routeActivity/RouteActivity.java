package com.lanbezo.ui.routeActivity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TabHost;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.navigation.NavigationView;
import com.lanbezo.jumppod.databinding.RouteActivityBinding;
import com.lanbezo.jumppod.databinding.UnsyncTabBinding;
import com.lanbezo.tracklib.data.Command;
import com.lanbezo.tracklib.data.Prompt;
import com.lanbezo.tracklib.data.Route;
import com.lanbezo.tracklib.data.Stop;
import com.lanbezo.tracklib.db.TrackPreferences;
import com.lanbezo.ui.ActivityUtil;
import com.lanbezo.ui.GdrActivity;
import com.lanbezo.ui.LoginActivity;
import com.lanbezo.ui.StopActivity;
import com.lanbezo.ui.SupportActivity;
import com.lanbezo.ui.adapters.StopListAdapterNew;

import java.util.List;

import errors.ErrorReporter;
import kotlin.Unit;

/**
 * Route screen: the current route, its status prompt and its stops in three tabs: still to do,
 * signed but not sent yet (with their count), and sent. Pull to refresh syncs; the drawer updates
 * the route, goes back to the route list, syncs and signs out, or opens Support.
 */
public class RouteActivity extends RouteInjectingActivity implements StopListAdapterNew.StopListListener,
        SwipeRefreshLayout.OnRefreshListener {

    public static final String TAG = "RouteActivity";

    /** Injected by RouteActivityComponent before onCreate. */
    ViewModelProvider.Factory viewModelFactory;

    private RouteActivityBinding binding;
    private RouteActivityViewModel viewModel;
    private UnsyncTabBinding unsyncTab;

    public RouteActivity() {
        super(TAG);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.route_activity);
        binding = RouteActivityBinding.bind(getContentView());
        setNavigationListener(this::onDrawerItem);
        setupDrawer(R.id.toolbar, R.id.drawerLayout, 0, R.menu.drawer_menu);
        ActivityUtil.showEnvironment(this);

        viewModel = new ViewModelProvider(this, viewModelFactory).get(RouteActivityViewModel.class);
        binding.stopRecycler.setLayoutManager(new LinearLayoutManager(this));
        viewModel.getRouteLiveData().observe(this, route -> binding.routeStatus.setText(route == null ? null : ((Route) route)._name));
        viewModel.getPromptLiveData().observe(this, this::showPrompt);
        viewModel.getListLiveData().observe(this, stops -> binding.stopRecycler.setAdapter(new StopListAdapterNew(
                (List<Stop>) (List<?>) stops, (Prompt) viewModel.getPromptLiveData().getValue(), this)));
        binding.swipeRefreshLayoutRoute.setOnRefreshListener(this);
        setupTabs();
        load();
    }

    /** Every tab shows the one stop list; a pick loads that tab's stops into it. */
    private void setupTabs() {
        TabHost tabHost = binding.tabhost;
        tabHost.setup();
        TabHost.TabContentFactory list = tag -> binding.tabcontent.getChildAt(0);
        unsyncTab = UnsyncTabBinding.inflate(getLayoutInflater());
        unsyncTab.textView.setText(R.string.tab_not_sent);
        tabHost.addTab(tabHost.newTabSpec("toDo").setIndicator(getString(R.string.tab_to_do)).setContent(list));
        tabHost.addTab(tabHost.newTabSpec("notSent").setIndicator(unsyncTab.getRoot()).setContent(list));
        tabHost.addTab(tabHost.newTabSpec("sent").setIndicator(getString(R.string.tab_sent)).setContent(list));
        tabHost.setOnTabChangedListener(tag -> loadList());
    }

    /** While this screen shows, the launcher reopens it. */
    @Override
    protected void onResume() {
        super.onResume();
        new TrackPreferences(this).setRoutesInProgress(true);
    }

    /** Pull-to-refresh: syncs, then shows what is stored. */
    @Override
    public void onRefresh() {
        viewModel.syncTask(result -> {
            binding.swipeRefreshLayoutRoute.setRefreshing(false);
            showResult(result);
            load();
            return Unit.INSTANCE;
        });
    }

    @Override
    protected void configureDrawer(Toolbar toolbar, NavigationView navigationView) {
        // The menu and its listener are all this screen's drawer needs.
    }

    /** The prompt comes first: the stop list's adapter reads it. */
    private void load() {
        viewModel.loadRoute();
        viewModel.loadPrompt(Prompt.Type.STATUS);
        loadList();
    }

    /** The shown tab's stops, and the count of those not sent on its tab. */
    private void loadList() {
        int tab = binding.tabhost.getCurrentTab();
        if (tab == 1) {
            viewModel.loadRouteStops(true);
        } else if (tab == 2) {
            viewModel.loadDeliveries(true);
        } else {
            viewModel.loadStops(true);
        }
        int notSent = viewModel.loadRouteStops(false).size();
        unsyncTab.newNotifications.setText(String.valueOf(notSent));
        unsyncTab.newNotifications.setVisibility(notSent == 0 ? View.GONE : View.VISIBLE);
    }

    /** Red for an ERROR prompt, the style that marks stops out of order. */
    private void showPrompt(Object value) {
        Prompt prompt = (Prompt) value;
        binding.notifyStatus.setText(prompt == null ? null : prompt._message);
        binding.notifyStatus.setTextColor(prompt != null && prompt._style == Prompt.Style.ERROR ? Color.RED : Color.BLACK);
    }

    private boolean onDrawerItem(MenuItem item) {
        getDrawerLayout().closeDrawers();
        int id = item.getItemId();
        if (id == R.id.nav_update_route) {
            viewModel.updateRoute(Command.ROUTE_UPDATE, result -> {
                if (showResult(result)) {
                    load();
                }
                return Unit.INSTANCE;
            });
        } else if (id == R.id.nav_routes) {
            viewModel.updateRoute(Command.ROUTES_GOTO, result -> {
                if (showResult(result)) {
                    open(new Intent(this, GdrActivity.class));
                }
                return Unit.INSTANCE;
            });
        } else if (id == R.id.nav_exit_sync) {
            viewModel.exitSync(result -> {
                if (showResult(result)) {
                    new TrackPreferences(this).setAuthToken(null);
                    open(new Intent(this, LoginActivity.class));
                }
                return Unit.INSTANCE;
            });
        } else if (id == R.id.nav_support) {
            startActivity(new Intent(this, SupportActivity.class));
        }
        return true;
    }

    /** Shows a result id from the view model as its message; true when there is none. */
    private boolean showResult(Integer result) {
        if (result != null) {
            ErrorReporter.showError(getString(result), this);
        }
        return result == null;
    }

    private void open(Intent intent) {
        startActivity(intent);
        finish();
    }

    @Override
    public void onStopTap(Stop stop) {
        startActivity(new Intent(this, StopActivity.class).putExtra("com.lanbezo.tracklib.keyStop", stop.id));
    }
}

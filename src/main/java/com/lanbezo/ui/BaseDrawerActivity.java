/*
 * Base for activities framed by a navigation drawer. Both setContentView overloads first install
 * the shared activity_drawer layout and then place the subclass content inside it. setupDrawer
 * wires the toolbar, drawer toggle and navigation menu, then hands them to configureDrawer. The
 * navigation listener is read only inside setupDrawer, so setNavigationListener must be called
 * before it.
 */
package com.lanbezo.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

public abstract class BaseDrawerActivity extends AppCompatActivity {

    protected String title;

    // UI
    protected Toolbar toolbar;
    protected DrawerLayout drawerLayout;
    protected NavigationView navigationView;
    private NavigationView.OnNavigationItemSelectedListener navigationListener;
    protected ActionBarDrawerToggle drawerToggle;

    protected View contentView;

    public BaseDrawerActivity(String title) {
        this.title = title;
    }

    protected void setupDrawer(int toolbarId, int drawerId, int headerResourceId, int drawerMenuId) {
        // setContentView must have run first, because the toolbar, drawer and nvDrawer views live
        // in the drawer layout.
        toolbar = findViewById(toolbarId);
        setSupportActionBar(toolbar);

        drawerLayout = findViewById(drawerId);
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                // Hides the soft keyboard whenever the drawer opens.
                hideKeyboard();
            }
        };

        drawerLayout.addDrawerListener(drawerToggle);
        // Aligns the toolbar indicator with the drawer's current open or closed state.
        drawerToggle.syncState();

        // The navigation view is always found by R.id.nvDrawer, whatever drawerId was passed in.
        navigationView = findViewById(R.id.nvDrawer);
        navigationView.inflateMenu(drawerMenuId);
        navigationView.setNavigationItemSelectedListener(navigationListener);

        configureDrawer(toolbar, navigationView);
    }

    protected abstract void configureDrawer(Toolbar toolbar, final NavigationView navigationView);

    protected void setDrawerEnabled(boolean enabled) {
        // Disabling hides the drawer indicator and locks the drawer closed, so swipes cannot open
        // it either.
        drawerToggle.setDrawerIndicatorEnabled(enabled);
        if (enabled) {
            getDrawerLayout().setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        } else {
            getDrawerLayout().setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }

    public void setNavigationListener(NavigationView.OnNavigationItemSelectedListener navigationListener) {
        this.navigationListener = navigationListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(int id) {
        super.setContentView(R.layout.activity_drawer);

        // The layout-id overload inflates the content into the ViewStub and keeps the result in
        // contentView. The View overload adds the view to llContainer and leaves contentView
        // unchanged.
        ViewStub vsMain = findViewById(R.id.contentView);
        vsMain.setLayoutResource(id);
        contentView = vsMain.inflate();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(R.layout.activity_drawer);

        LinearLayout llContainer = findViewById(R.id.llContainer);
        llContainer.addView(view);
    }

    protected void showMessageDialog(String title, String message) {
        // The dialog is not cancelable, so only the OK button closes it. The null listener means
        // it just closes.
        new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .create()
                .show();
    }

    /*
     * Getters
     */

    public DrawerLayout getDrawerLayout() {
        return drawerLayout;
    }

    protected View getContentView() {
        return contentView;
    }

    public void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Only a focused view's window can be used to hide the keyboard; with no focus, nothing
        // happens.
        if (getCurrentFocus() != null) {
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

}

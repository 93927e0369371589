/*
 * Shop landing screen with two buttons; tapping the market button asks the main activity to
 * navigate to the market screen. The inflated view is kept in a field and reused on later
 * onCreateView calls, so the buttons are found and wired only once.
 */
package com.dranolix.mobile.hub.gui.shop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.navigation.NavigationView;
import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.gui.FragmentAssetEnum;
import com.dranolix.mobile.hub.gui.common.FragmentCommon;

public class MainShopFragment extends FragmentCommon implements View.OnClickListener,NavigationView.OnNavigationItemSelectedListener {

    private Button marketButton;
    private Button ecommerceButton;

    public MainShopFragment() {
        super(FragmentAssetEnum.SHOP.getAssetId(), true, true);
    }

    public static MainShopFragment newInstance() {
        MainShopFragment fragment = new MainShopFragment();
        return fragment;
    }

    @Override
    public void onClick(View v) {
        // Only the market button leads anywhere; clicks on any other view, the ecommerce button
        // included, do nothing.
        if (v.getId() == R.id.market_button) {
            MainContext.getInstance().getMainActivity()
                    .goToFragment(R.id.action_nav_shop_to_nav_market);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Declares that this fragment takes part in the options menu.
        setHasOptionsMenu(true);
    }

    private View view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // On a repeat call the cached view is removed from the container before being returned
        // again.
        if (view != null) {
            container.removeView(view);
        }
        else {

            // This local shadows the field inside the else block; the return below reads the
            // field, which is set just after the buttons are wired.
            View view = inflater.inflate(R.layout.fragment_shop_main, container, false);

            marketButton = view.findViewById(R.id.market_button);
            ecommerceButton = view.findViewById(R.id.ecommerce_button);

            marketButton.setOnClickListener(this);
            ecommerceButton.setOnClickListener(this);


            this.view = view;
        }

        return view;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Returning false reports that no navigation item was handled.
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void update() {}
}

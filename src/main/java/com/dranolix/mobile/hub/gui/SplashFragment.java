/*
 * Shows the splash screen and decides where the app goes next. onCreateView inflates once, loads
 * the current user when services are initialized, reads the stored rememberPassword flag, shows
 * one of two splash images at random and fades in the logo. Two seconds after the fade ends, a
 * callback goes to login or runs doLogin. A tap does the same at once and sets isAnimationSkipped,
 * which stops the delayed callback from acting. If the callback fires while the fragment is not
 * resumed, it sets isLeavingOnResume and onResume finishes the exit through onClick.
 */
package com.dranolix.mobile.hub.gui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranolix.mobile.common.connector.kct.user.UserBean;
import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.gui.common.FragmentCommon;
import com.dranolix.mobile.hub.gui.user.LoginTask;
import com.dranolix.mobile.hub.service.MainServices;
import com.dranolix.mobile.hub.service.user.UserResponseType;
import com.dranolix.mobile.hub.service.user.UserService;
import com.dranolix.mobile.hub.service.user.exception.UserServiceException;
import com.squareup.picasso.Picasso;

import java.util.Random;

/**
 * The Class SplashFragment.
 */
public class SplashFragment extends FragmentCommon implements View.OnClickListener {

    /**
     * The view.
     */
    private View view;
    private ImageView image;
    private ConstraintLayout spalshLayout;
    private ImageView logo;
    private UserService userService;
    /**
     * Set by a tap; once true, neither the delayed callback nor onResume navigates, so those paths
     * do not repeat a tap's navigation.
     */
    private boolean isAnimationSkipped = false;
    /**
     * Set when the delayed callback comes while the splash is not in front; onResume then leaves
     * the splash as a tap would.
     */
    private boolean isLeavingOnResume = false;

    private UserBean userBean;
    private LoginTask task;
    /**
     * Read from the "authentication" shared preferences, default false; true routes the exit
     * through doLogin instead of the login screen.
     */
    public boolean rememberPassword = false;



    /**
     * Instantiates a new splash fragment.
     */
    public SplashFragment() {
        super(FragmentAssetEnum.SPLASH.getAssetId(), true, true);

    }

    public static boolean wasAnimationSkipped(SplashFragment fragment) {
        return fragment.isAnimationSkipped;
    }

    /**
     * New instance.
     *
     * @return the splash fragment
     */
    public static SplashFragment newInstance() {
        SplashFragment fragment = new SplashFragment();
        return fragment;
    }



    @Override
    public void update() {

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);


    }


    /**
     * Inflates the layout once, loads the current user and starts the splash animation.
     */
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A view kept from an earlier pass is removed from the container and reused, so the setup
        // and animation below run only on the first inflation.
        if (view != null) {
            container.removeView(view);
        } else {
            view = inflater.inflate(R.layout.fragment_splash, container, false);

            image = view.findViewById(R.id.product_splash);
            spalshLayout = view.findViewById(R.id.splash_layout);
            logo = view.findViewById(R.id.logo_splash);
            MainServices mainServices = MainContext.getInstance().getMainServices();
            // The user is loaded only when services are initialized; otherwise userService stays
            // null and doLogin goes to the login screen.
            if (mainServices.isInitialized()) {
                userService = mainServices.getUserService();

                if (userService != null) {
                    try {
                        userBean = userService.getCurrentUser();

                    } catch (UserServiceException e) {
                        // On failure the trace is printed and userBean stays unset; doLogin still
                        // passes it to isValid.
                        e.printStackTrace();
                    }
                }
            }

            Random rand = new Random();
            // Yields 0 or 1 with equal odds, used below to pick one of the two splash images.
            int random = rand.nextInt(2);
            SharedPreferences auth = MainContext.getInstance().getActivity().getSharedPreferences("authentication", Context.MODE_PRIVATE);
            rememberPassword = auth.getBoolean("rememberPassword", false);


            // Fades the logo to full opacity over 2000 ms; with the 2000 ms delay below, an
            // untouched splash leaves about four seconds after the animation starts.
            logo.animate()
                    .alpha(1.0f)
                    .setDuration(2000)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);

                            // Handler() with no argument posts to the Looper of the thread that
                            // runs onAnimationEnd.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (!wasAnimationSkipped(SplashFragment.this)) {
                                        // A stopped or left splash does not navigate; onResume
                                        // goes on if it comes back.
                                        if (!isResumed()) {
                                            isLeavingOnResume = true;
                                        } else if (!rememberPassword) {
                                            MainContext.getInstance().getMainActivity().goToFragment(R.id.action_splash_to_login);
                                        } else {
                                            doLogin();
                                        }
                                    }
                                }
                            }, 2000);
                        }
                    });


            int[] splash = {R.drawable.gymkana_splash, R.drawable.messenger_splash};
            Picasso.get().load(splash[random]).into(image);

            spalshLayout.setOnClickListener(this);
        }
        return view;
    }

    /**
     * Logs in with the stored user only when isValid reports OK. Any other response, or no user
     * service, goes to the login screen.
     */
    public void doLogin() {
        if (userService != null && userService.isValid(userBean).getResponseType() == UserResponseType.OK) {
            task = new LoginTask(getContext(), MainContext.getInstance(), getBundle(), userBean, true, false, true);
            task.execute();
        } else {
            MainContext.getInstance().getMainActivity().goToFragment(R.id.action_splash_to_login);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Finishes an exit the delayed callback postponed, unless a tap already left; onClick sets
        // isAnimationSkipped, so later resumes do nothing.
        if (isLeavingOnResume && !isAnimationSkipped) {
            onClick(spalshLayout);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.splash_layout:
                // Set before navigating, so the pending delayed callback and onResume do not
                // navigate again.
                isAnimationSkipped = true;

                if (!rememberPassword) {
                    MainContext.getInstance().getMainActivity().goToFragment(R.id.action_splash_to_login);
                } else {
                    doLogin();
                }



                break;

            default:
                break;
        }

    }
}

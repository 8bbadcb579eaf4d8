package app.inject;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.garlavio.data.User;
import com.garlavio.doriff.R;
import com.garlavio.user.pages.ProfileLoggedInFragment;
import com.garlavio.user.pages.ProfileNotLoggedInFragment;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.binding.ProfileBinding;
import app.config.UserSession;

/**
 * The profile tab: hosts the signed-in profile or the signed-out one, by the session, and swaps
 * them when a sign-in succeeds or the user signs out.
 */
public final class AuthPage extends HiltAuthPage {
    public ProfileBinding binding;
    /**
     * Which child is showing; null until the first one is added.
     */
    public Boolean showingLoggedIn;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = ProfileBinding.inflate(inflater, container, false);
        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A restored child fragment is kept; only its kind is remembered.
        Fragment restored = getChildFragmentManager().findFragmentById(R.id.nav_profile_host);
        if (restored != null) {
            this.showingLoggedIn = restored instanceof ProfileLoggedInFragment;
        }
        showPage(UserSession.INSTANCE.isLoggedIn());
        LiveEventBus.<User>get("signin").observe(getViewLifecycleOwner(), user -> {
            if (user != null && user.isSucceed()) {
                showPage(true);
            }
        });
        LiveEventBus.<Integer>get("signout").observe(getViewLifecycleOwner(), type -> showPage(false));
    }

    /**
     * Replaces the child only when the wanted kind differs from the one showing.
     */
    public final void showPage(boolean loggedIn) {
        if (this.showingLoggedIn != null && this.showingLoggedIn == loggedIn) {
            return;
        }
        this.showingLoggedIn = loggedIn;
        Fragment page = loggedIn ? new ProfileLoggedInFragment() : new ProfileNotLoggedInFragment();
        getChildFragmentManager().beginTransaction()
                .replace(R.id.nav_profile_host, page)
                .commitAllowingStateLoss();
    }
}

package app.config;

import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.Collections;
import java.util.List;

/**
 * Picks audio files with the system document picker and hands the chosen URIs to a listener. A
 * headless fragment is added to the caller's child fragment manager for the duration of the pick.
 */
public final class MediaPicker {
    public static final MediaPicker instance = new MediaPicker();

    public interface Listener {
        void onPicked(List uris);

        final class DefaultImpls {
            public static void onPicked(Listener listener, List uris) {
            }
        }
    }

    public final Request with(Fragment fragment) {
        return new Request(fragment);
    }

    // For an activity, the headless picker goes into its own fragment manager.
    public final Request with(FragmentActivity activity) {
        return new Request(activity.getSupportFragmentManager());
    }

    public static final class Request {
        private final Fragment fragment;
        private boolean multiple;
        private Listener listener;
        private FragmentManager manager;

        public Request(Fragment fragment) {
            this.fragment = fragment;
        }

        public Request(FragmentManager manager) {
            this.fragment = null;
            this.manager = manager;
        }

        public final Request multiSelect(boolean multiple) {
            this.multiple = multiple;
            return this;
        }

        public final Request listener(Listener listener) {
            this.listener = listener;
            return this;
        }

        public final void start() {
            PickerFragment picker = new PickerFragment();
            picker.multiple = multiple;
            picker.listener = listener;
            (fragment != null ? fragment.getChildFragmentManager() : manager).beginTransaction().add(picker, "media_picker").commitAllowingStateLoss();
        }
    }

    public static final class PickerFragment extends Fragment {
        boolean multiple;
        Listener listener;

        private final ActivityResultLauncher<String[]> multipleLauncher =
                registerForActivityResult(new ActivityResultContracts.OpenMultipleDocuments(), this::deliver);
        private final ActivityResultLauncher<String[]> singleLauncher =
                registerForActivityResult(new ActivityResultContracts.OpenDocument(),
                        uri -> deliver(uri == null ? Collections.<Uri>emptyList() : Collections.singletonList(uri)));

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState == null) {
                (multiple ? multipleLauncher : singleLauncher).launch(new String[]{"audio/*"});
            }
        }

        private void deliver(List<Uri> uris) {
            if (listener != null) {
                listener.onPicked(uris);
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}

// Stand-in for androidx.navigation's NavHostFragment (navigation-fragment). androidx.navigation is
// only published on Google's Maven, which this build can't reach, so this small replacement hosts
// its destinations as child fragments: it reads app:navGraph from the layout, shows the graph's
// start destination (a <fragment> with android:name) and gives a NavController over its child
// back stack that follows the graph's actions (<action android:id app:destination>).
package androidx.navigation.fragment;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.navigation.NavController;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

public class NavHostFragment extends Fragment {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private int graphResId;
    private NavController navController;

    /** The graph's fragments: class name by destination id. */
    private final Map<Integer, String> destinationNames = new HashMap<>();
    /** The graph's actions: destination id by action id. */
    private final Map<Integer, Integer> actionTargets = new HashMap<>();
    private int startDestinationId;

    @Override
    public void onInflate(Context context, AttributeSet attrs, Bundle savedInstanceState) {
        super.onInflate(context, attrs, savedInstanceState);
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("navGraph".equals(attrs.getAttributeName(i))) {
                graphResId = attrs.getAttributeResourceValue(i, 0);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (graphResId != 0) {
            readGraph(graphResId);
        }
        Map<Integer, String> actionDestinations = new HashMap<>();
        for (Map.Entry<Integer, Integer> action : actionTargets.entrySet()) {
            String name = destinationNames.get(action.getValue());
            if (name != null) {
                actionDestinations.put(action.getKey(), name);
            }
        }
        navController = new NavController(getChildFragmentManager(), getId(), actionDestinations,
                requireContext().getClassLoader());
        // After a restore the child fragment manager brings back the shown destination itself.
        if (savedInstanceState == null && graphResId != 0) {
            String startName = destinationNames.get(startDestinationId);
            if (startName != null) {
                Fragment start = getChildFragmentManager().getFragmentFactory()
                        .instantiate(requireContext().getClassLoader(), startName);
                getChildFragmentManager().beginTransaction()
                        .add(getId(), start)
                        .setPrimaryNavigationFragment(start)
                        .commit();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The child fragments go into a container that carries this fragment's id.
        FragmentContainerView view = new FragmentContainerView(inflater.getContext());
        view.setId(getId());
        return view;
    }

    public final NavController getNavController() {
        return navController;
    }

    /**
     * Reads the graph: app:startDestination of <navigation>, each <fragment>'s id and class name,
     * and each <action>'s id and app:destination.
     */
    private void readGraph(int graphId) {
        try (XmlResourceParser parser = getResources().getXml(graphId)) {
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    if ("navigation".equals(parser.getName())) {
                        startDestinationId = appReference(parser, "startDestination");
                    } else if ("fragment".equals(parser.getName())) {
                        destinationNames.put(parser.getAttributeResourceValue(ANDROID_NS, "id", 0),
                                parser.getAttributeValue(ANDROID_NS, "name"));
                    } else if ("action".equals(parser.getName())) {
                        actionTargets.put(parser.getAttributeResourceValue(ANDROID_NS, "id", 0),
                                appReference(parser, "destination"));
                    }
                }
                event = parser.next();
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read navigation graph " + graphId, e);
        }
    }

    private static int appReference(XmlResourceParser parser, String name) {
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            if (name.equals(parser.getAttributeName(i))) {
                return parser.getAttributeResourceValue(i, 0);
            }
        }
        return 0;
    }
}

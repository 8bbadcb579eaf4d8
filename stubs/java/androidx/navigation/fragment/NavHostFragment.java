// Stand-in for androidx.navigation's NavHostFragment (navigation-fragment). androidx.navigation is
// only published on Google's Maven, which this build can't reach, so this small replacement hosts
// its destinations as child fragments: it reads app:navGraph from the layout, shows the graph's
// start destination (a <fragment> with android:name) and gives a NavController over its child
// back stack.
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

public class NavHostFragment extends Fragment {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private int graphResId;
    private NavController navController;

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
        navController = new NavController(getChildFragmentManager());
        // After a restore the child fragment manager brings back the shown destination itself.
        if (savedInstanceState == null && graphResId != 0) {
            String startName = startDestinationName(graphResId);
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

    /** Class name of the graph's start destination: the fragment whose id is app:startDestination. */
    private String startDestinationName(int graphId) {
        int startId = 0;
        try (XmlResourceParser parser = getResources().getXml(graphId)) {
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    if ("navigation".equals(parser.getName())) {
                        for (int i = 0; i < parser.getAttributeCount(); i++) {
                            if ("startDestination".equals(parser.getAttributeName(i))) {
                                startId = parser.getAttributeResourceValue(i, 0);
                            }
                        }
                    } else if ("fragment".equals(parser.getName())
                            && parser.getAttributeResourceValue(ANDROID_NS, "id", 0) == startId) {
                        return parser.getAttributeValue(ANDROID_NS, "name");
                    }
                }
                event = parser.next();
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read navigation graph " + graphId, e);
        }
        return null;
    }
}

/*
 * Shows a horizontal list of effector chain slots and reacts to taps on them. onViewCreated reads
 * an optional Effector argument and builds a fixed list of ten chains. It then installs a
 * StyleAdapter with a tap handler, the shared ChainListCallback and a swipe touch helper. onResume
 * sets the adapter's span count from the width left for the list. A tap either selects a chain or,
 * if it is already selected, flips its enabled state.
 */
package app.fragments.hilt;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.StyleAdapter;

import app.bigdata.ImageDividerDecoration;
import app.bigdata.SwipeTouchCallback;

import app.binding.FragmentEffectorDetailBinding;

import com.garlavio.data.Effector;
import com.garlavio.data.EffectorChain;

import app.ext.ContextUtilsKt;
import app.ext.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class EffectorChainFragment extends BaseHiltFragment {
    /**
     * Set in onCreateView. showSelectedChain, onResume and onViewCreated all throw if it is still
     * unset.
     */
    public FragmentEffectorDetailBinding binding;
    /**
     * Holds the Effector from the arguments, or null when there is no argument bundle.
     */
    public Effector selectedEffector;
    /**
     * Created in onViewCreated, and left null if the context was missing there. onResume and
     * onChainClicked therefore check it for null before use.
     */
    public StyleAdapter chainAdapter;

    public EffectorChainFragment() {
        super();
    }

    /**
     * Records the effector. When it has a title, it also shows a toast of the title followed by
     * the fixed selection suffix; a null effector or null title shows nothing.
     */
    public final void selectEffector(Effector effector) {
        this.selectedEffector = effector;
        if (effector != null) {
            String it = effector.getTitle();
            if (it != null) {
                ToastUtils.show$default(this, it + "被选中", 0, 2, null);
            }
        }
    }

    /**
     * Writes the chain's name plus the same suffix into the test1 view; needs binding to be set.
     */
    public final void showSelectedChain(EffectorChain effectorChain) {
        FragmentEffectorDetailBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }
        currentBinding.test1.setText(effectorChain.getName() + "被选中");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching to the container, because the fragment manager adds the
        // returned root itself.
        FragmentEffectorDetailBinding it = FragmentEffectorDetailBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(it, "inflate(...)");
        this.binding = it;
        if (it == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            it = null;
        }
        return it.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentEffectorDetailBinding binding;
        FragmentEffectorDetailBinding paddingBinding;
        // Skipped while detached, since the window width is read from the activity.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            int windowWidth = ContextUtilsKt.getWindowWidth(activity);
            FragmentEffectorDetailBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding = null;
            } else {
                binding = binding2;
            }
            // The width left for items is the window width minus the list's start and end padding
            // and its start and end margins. For example, a 1080-pixel window with 24 padding and
            // 16 margin on each side leaves 1080-48-32=1000, which gives 1000/10=100 spans.
            int paddingStart = windowWidth - binding.chainList.getPaddingStart();
            FragmentEffectorDetailBinding binding3 = this.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                paddingBinding = null;
            } else {
                paddingBinding = binding3;
            }
            int marginStart = 0;
            int itemWidth = paddingStart - paddingBinding.chainList.getPaddingEnd();
            FragmentEffectorDetailBinding binding4 = this.binding;
            if (binding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding4 = null;
            }
            RecyclerView startList = binding4.chainList;
            Intrinsics.checkNotNullExpressionValue(startList, "chainList");
            ViewGroup.LayoutParams lp = startList.getLayoutParams();
            // A margin counts only when the layout params carry margins; otherwise it is taken as
            // 0.
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                marginStart = ((ViewGroup.MarginLayoutParams) lp).getMarginStart();
            }
            int itemWidth2 = itemWidth - marginStart;
            FragmentEffectorDetailBinding binding5 = this.binding;
            if (binding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding5 = null;
            }
            RecyclerView endList = binding5.chainList;
            Intrinsics.checkNotNullExpressionValue(endList, "chainList");
            ViewGroup.LayoutParams lp2 = endList.getLayoutParams();
            int marginEnd = 0;
            if (lp2 instanceof ViewGroup.MarginLayoutParams) {
                marginEnd = ((ViewGroup.MarginLayoutParams) lp2).getMarginEnd();
            }
            int itemWidth3 = itemWidth2 - marginEnd;
            StyleAdapter adapter = this.chainAdapter;
            if (adapter != null) {
                // Integer division truncates, so 1009 also gives 100 spans. This is skipped when
                // the adapter was never created.
                adapter.setSpanCount(itemWidth3 / 10);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // A missing argument bundle passes null, which selectEffector records without showing a
        // toast.
        selectEffector(arguments == null ? null : (Effector) ContextUtilsKt.getParcelableCompat(arguments, "effector", Effector.class));
        List<EffectorChain> chains = new ArrayList<>();
        // Ten fixed chain slots in display order. AMP is the only one built with both boolean
        // flags true.
        EffectorChain effectorChain = new EffectorChain("DRIVE", false, false, null, 14, null);
        chains.add(effectorChain);
        EffectorChain effectorChain2 = new EffectorChain("FX-1", false, false, null, 14, null);
        chains.add(effectorChain2);
        EffectorChain effectorChain3 = new EffectorChain("AMP", true, true, null, 8, null);
        chains.add(effectorChain3);
        EffectorChain effectorChain4 = new EffectorChain("CAB", false, false, null, 8, null);
        chains.add(effectorChain4);
        EffectorChain effectorChain5 = new EffectorChain("FX-2", false, false, null, 14, null);
        chains.add(effectorChain5);
        EffectorChain effectorChain6 = new EffectorChain("DELAY", false, false, null, 14, null);
        chains.add(effectorChain6);
        EffectorChain effectorChain7 = new EffectorChain("RVB", false, false, null, 8, null);
        chains.add(effectorChain7);
        EffectorChain effectorChain8 = new EffectorChain("GATE", false, false, null, 14, null);
        chains.add(effectorChain8);
        EffectorChain effectorChain9 = new EffectorChain("MORE-1", false, false, null, 14, null);
        chains.add(effectorChain9);
        EffectorChain effectorChain10 = new EffectorChain("MORE-2", false, false, null, 14, null);
        chains.add(effectorChain10);
        FragmentEffectorDetailBinding binding = this.binding;
        FragmentEffectorDetailBinding fragmentEffectorDetailBinding = null;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        // Horizontal, non-reversed linear layout.
        binding.chainList.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
        FragmentEffectorDetailBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding2 = null;
        }
        RecyclerView recyclerView = binding2.chainList;
        Context context = getContext();
        // Without a context, the method stops here: the layout manager is set, but there is no
        // divider, adapter or touch helper, and chainAdapter stays null.
        if (context == null) {
            return;
        }
        recyclerView.addItemDecoration(new ImageDividerDecoration(context));
        FragmentEffectorDetailBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            fragmentEffectorDetailBinding = binding3;
        }
        RecyclerView recyclerView2 = fragmentEffectorDetailBinding.chainList;
        Object adapterCompanion = StyleAdapter.Companion;
        // The adapter is stored in chainAdapter as it is set, so onChainClicked and onResume can
        // reach it. Taps go to onChainClicked, and the third callback is the shared
        // ChainListCallback.
        recyclerView2.setAdapter(this.chainAdapter = new StyleAdapter(chains,
                it -> onChainClicked(this, (EffectorChain) it), ChainListCallback.INSTANCE));
        StyleAdapter styleAdapter = this.chainAdapter;
        Intrinsics.checkNotNull(styleAdapter);
        // The touch helper is attached to the same list, using a SwipeTouchCallback built around
        // that adapter.
        new ItemTouchHelper(new SwipeTouchCallback(styleAdapter)).attachToRecyclerView(recyclerView2);
    }

    // A tap on a selected chain toggles it; otherwise the chain becomes selected.
    private static Unit onChainClicked(EffectorChainFragment fragment, EffectorChain effectorChain) {
        Intrinsics.checkNotNullParameter(effectorChain, "it");
        // Example: tapping a chain whose getSelected is false marks it selected, calls
        // onChainActivated and shows its name. Tapping it again flips getEnable, for example from
        // true to false, and calls onChainToggled instead.
        if (effectorChain.getSelected()) {
            effectorChain.setEnable(!effectorChain.getEnable());
            StyleAdapter styleAdapter = fragment.chainAdapter;
            if (styleAdapter != null) {
                styleAdapter.onChainToggled(effectorChain);
            }
        } else {
            effectorChain.setSelected(true);
            StyleAdapter styleAdapter2 = fragment.chainAdapter;
            if (styleAdapter2 != null) {
                styleAdapter2.onChainActivated(effectorChain);
            }
            // Only a newly selected chain updates the title text; toggling leaves the text
            // unchanged.
            fragment.showSelectedChain(effectorChain);
        }
        return Unit.INSTANCE;
    }
}

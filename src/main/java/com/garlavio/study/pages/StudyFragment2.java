/*
 * Screen for the study tab. onCreateView inflates the layout and builds the view binding by hand:
 * it looks up every required child view and throws a NullPointerException naming the resource of
 * the first one it can't find. onViewCreated then reads that binding to set up the title bar, its
 * action icons, the click listeners and two lists, and it observes five StudyViewModel LiveData
 * streams plus one LiveEventBus key. It also starts a view-model coroutine on each view creation
 * and another on each resume. The binding must be set by onCreateView before onViewCreated runs,
 * or every read of it throws.
 */
package com.garlavio.study.pages;

import D3.W_2;
import D3.h_2;
import D3.m_2;

import kotlinx.coroutines.BuildersKt;

import T4.B2_2;
import T4.C3_2;

import X1.l_2;

import Z4.U0;
import Z4.X0_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.e1_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.garlavio.base.networkerror.NetWorkErrorLayout;
import com.garlavio.study.viewmodels.StudyViewModel;
import com.garlavio.study.views.ClassroomItemView;
import com.garlavio.ui.views.YYButton;
import com.garlavio.ui.views.YYImageView;
import com.garlavio.ui.views.YYRoundedImageView;
import com.jeremyliao.liveeventbus.LiveEventBus;

import e6.n_2;
import e6.t_2;

import eb.d_2;

import h3.S_2;

import h6.A_2;
import h6.B_2;
import h6.C_2;
import h6.u_2;
import h6.v_2;
import h6.w_2;
import h6.x_2;
import h6.y_2;
import h6.z_2;

import i6.q_2;

/**
 * The fragment keeps one shared state, the binding: it is written once per view creation and read
 * only from onViewCreated.
 */
public final class StudyFragment2 extends u_2 {
    public static final int $stable = 0;
    /**
     * This stays null until onCreateView finds every required view. If any lookup fails, it keeps
     * its old value, because it is assigned only at the very end.
     */
    public m_2 binding;
    /**
     * The delegate is built in the constructor but makes the view model only on its first
     * getValue, and it returns that same instance afterwards.
     */
    public final ViewModelLazy viewModel$delegate;

    public StudyFragment2() {
        U0 ownerProducer = new U0(this, 14);
        // LazyThreadSafetyMode.NONE gives the owner lazy no locking, so it relies on being first
        // read from a single thread.
        Lazy lazyOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new C3_2(ownerProducer, 17));
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(StudyViewModel.class), new X0_2(lazyOwner, 12), new B_2(lazyOwner), new C_2(this, lazyOwner));
    }

    public final StudyViewModel getViewModel() {
        // The first call creates the view model or fetches it from the owner's store, so the
        // fragment must be able to reach that owner when this is called.
        return (StudyViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false, so the container only supplies layout parameters; the fragment
        // framework attaches the returned root itself.
        View inflate = layoutInflater.inflate(2131558710, viewGroup, false);
        // missingId always holds the top-level id being looked up, so the final throw names the
        // view that was absent. For example, if the image view is missing, missingId is already
        // 2131362347 when control breaks out to that throw.
        int missingId = 2131362165;
        View includedView = ViewBindings.findChildViewById(inflate, 2131362165);
        // The labeled block sends a failed top-level lookup to the single throw after it, while a
        // failed child lookup inside a sub-layout throws on the spot, naming a resource from that
        // sub-layout.
        missing: {
            if (includedView != null) {
                // includedMissingId plays the same role for the children of the included block,
                // whose resources give the name in its throw.
                int includedMissingId = 2131362166;
                TextView textView = (TextView) ViewBindings.findChildViewById(includedView, 2131362166);
                if (textView != null) {
                    includedMissingId = 2131363232;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(includedView, 2131363232);
                    if (recyclerView != null) {
                        h_2 includedBinding = new h_2((ConstraintLayout) includedView, textView, recyclerView, 1);
                        missingId = 2131362347;
                        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131362347);
                        if (appCompatImageView != null) {
                            missingId = 2131362382;
                            View classroomView = ViewBindings.findChildViewById(inflate, 2131362382);
                            if (classroomView != null) {
                                // The item view inside the classroom block is checked with no
                                // tracking variable, because it is the only direct child looked up
                                // there, so a miss throws at once.
                                View itemView = ViewBindings.findChildViewById(classroomView, 2131362519);
                                if (itemView == null) {
                                    throw new NullPointerException("Missing required view with ID: ".concat(classroomView.getResources().getResourceName(2131362519)));
                                }
                                // itemMissingId follows the children of the item view, so the
                                // throw below names whichever of its five children was not found.
                                int itemMissingId = 2131361931;
                                YYRoundedImageView yYRoundedImageView = (YYRoundedImageView) ViewBindings.findChildViewById(itemView, 2131361931);
                                if (yYRoundedImageView != null) {
                                    itemMissingId = 2131362364;
                                    YYButton yYButton = (YYButton) ViewBindings.findChildViewById(itemView, 2131362364);
                                    if (yYButton != null) {
                                        itemMissingId = 2131362518;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(itemView, 2131362518);
                                        if (textView2 != null) {
                                            // The item view is cast only once its first three
                                            // children are known to exist. A layout whose item
                                            // view isn't a ClassroomItemView fails here with a
                                            // ClassCastException.
                                            ClassroomItemView classroomItemView = (ClassroomItemView) itemView;
                                            itemMissingId = 2131362528;
                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(itemView, 2131362528);
                                            if (textView3 != null) {
                                                itemMissingId = 2131363395;
                                                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(itemView, 2131363395);
                                                if (constraintLayout != null) {
                                                    l_2 classroomBinding = new l_2((ConstraintLayout) classroomView, 18, new e1_2((ViewGroup) classroomItemView, (View) yYRoundedImageView, (View) yYButton, textView2, (View) classroomItemView, (View) textView3, (View) constraintLayout, 19));
                                                    missingId = 2131362720;
                                                    NetWorkErrorLayout netWorkErrorLayout = (NetWorkErrorLayout) ViewBindings.findChildViewById(inflate, 2131362720);
                                                    if (netWorkErrorLayout != null) {
                                                        missingId = 2131362987;
                                                        NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(inflate, 2131362987);
                                                        if (nestedScrollView != null) {
                                                            missingId = 2131363285;
                                                            View titleView = ViewBindings.findChildViewById(inflate, 2131363285);
                                                            if (titleView != null) {
                                                                W_2 titleBinding = W_2.b(titleView);
                                                                missingId = 2131363310;
                                                                // The spacer is only checked for existence and is
                                                                // passed to the binding unchanged.
                                                                View spaceView = ViewBindings.findChildViewById(inflate, 2131363310);
                                                                if (spaceView != null) {
                                                                    missingId = 2131363465;
                                                                    View lowerView = ViewBindings.findChildViewById(inflate, 2131363465);
                                                                    if (lowerView != null) {
                                                                        // lowerMissingId names the missing text or list view
                                                                        // inside the lower block for the throw below.
                                                                        int lowerMissingId = 2131362532;
                                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(lowerView, 2131362532);
                                                                        if (textView4 != null) {
                                                                            lowerMissingId = 2131363466;
                                                                            RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(lowerView, 2131363466);
                                                                            if (recyclerView2 != null) {
                                                                                // The binding is assigned only here, after every
                                                                                // lookup has passed, so a missing view never leaves
                                                                                // a half-built binding behind.
                                                                                this.binding = new m_2((ConstraintLayout) inflate, includedBinding, appCompatImageView, classroomBinding, netWorkErrorLayout, nestedScrollView, titleBinding, spaceView, new h_2((ConstraintLayout) lowerView, textView4, recyclerView2, 2));
                                                                                ConstraintLayout root = this.binding.e();
                                                                                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                                                return root;
                                                                            }
                                                                        }
                                                                        // Reached when the lower block exists but one of its
                                                                        // two children doesn't.
                                                                        throw new NullPointerException("Missing required view with ID: ".concat(lowerView.getResources().getResourceName(lowerMissingId)));
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                    // Reached when the error layout, scroll view, title,
                                                    // spacer or lower block is missing, with missingId
                                                    // already set to that view's id.
                                                    break missing;
                                                }
                                            }
                                        }
                                    }
                                }
                                // Reached when one of the item view's children is missing, or when
                                // the classroom item's root isn't found.
                                throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(itemMissingId)));
                            }
                        }
                        // Reached when the image view or the classroom block is missing.
                        break missing;
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(includedView.getResources().getResourceName(includedMissingId)));
            }
        }
        // The one exit for failed top-level lookups. It names the id last stored in missingId,
        // looked up through the inflated root's resources.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public void onResume() {
        super.onResume();
        StudyViewModel viewModel = getViewModel();
        viewModel.getClass();
        // This runs on every resume, so the work is repeated each time the screen comes back. It
        // uses the view model's scope, so it goes on after the fragment pauses until that view
        // model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new q_2(viewModel, null));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        requireActivity().getWindow().addFlags(Integer.MIN_VALUE);
        // A status bar colour of 0 has a zero alpha channel, so the status bar is fully
        // transparent and the content shows through it.
        requireActivity().getWindow().setStatusBarColor(0);
        m_2 binding1 = this.binding;
        // Each read of the binding in this method repeats this check, which throws Kotlin's
        // uninitialized-property exception if onCreateView never set it.
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ViewGroup.LayoutParams layoutParams = ((W_2) binding1.h).a.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ConstraintLayout.LayoutParams ? (ConstraintLayout.LayoutParams) layoutParams : null;
        // The top margin is changed only when the title's root has ConstraintLayout parameters;
        // otherwise the margin stays as the layout defines it.
        if (marginLayoutParams != null) {
            marginLayoutParams.topMargin = eb.l_2.i0();
            m_2 binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((W_2) binding2.h).a.setLayoutParams(marginLayoutParams);
        }
        m_2 binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((W_2) binding3.h).c.setText(getString(2131951856));
        m_2 binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ViewGroup actionContainer = ((W_2) binding4.h).b;
        int width = W0.c_2.g(36);
        int height = W0.c_2.g(36);
        // Both action icons are added with this one parameter object, so they get the same size
        // and the same end margin.
        ViewGroup.MarginLayoutParams marginLayoutParams2 = new LinearLayout.LayoutParams(width, height);
        marginLayoutParams2.setMarginEnd(W0.c_2.g(16));
        // The "ai" icon is added only when d_2.a differs from "CN"; otherwise the ranking icon is
        // the only action in the container.
        if (!Intrinsics.areEqual(d_2.a, "CN")) {
            Context requireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
            YYImageView yYImageView = new YYImageView(requireContext, 0);
            yYImageView.setImageResource(2131231838);
            yYImageView.setTag("ai");
            // 0 is View.VISIBLE.
            yYImageView.setVisibility(0);
            // Each click listener in this method is the same class built with a different index, 0
            // to 3, one index per view that can be tapped.
            yYImageView.setOnClickListener(new v_2(this, 0));
            actionContainer.addView(yYImageView, marginLayoutParams2);
        }
        Context requireContext2 = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
        YYImageView yYImageView2 = new YYImageView(requireContext2, 0);
        yYImageView2.setImageResource(2131231570);
        yYImageView2.setTag("ranking");
        yYImageView2.setVisibility(0);
        yYImageView2.setOnClickListener(new v_2(this, 1));
        actionContainer.addView(yYImageView2, marginLayoutParams2);
        m_2 binding5 = this.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((AppCompatImageView) binding5.e).setOnClickListener(new v_2(this, 2));
        m_2 binding6 = this.binding;
        if (binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ClassroomItemView) ((e1_2) ((l_2) binding6.f).c).f).setOnClickListener(new v_2(this, 3));
        m_2 binding7 = this.binding;
        if (binding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recyclerView = ((h_2) binding7.j).c;
        // The result is discarded, but the call still throws IllegalStateException if the fragment
        // has no context.
        requireContext();
        recyclerView.setLayoutManager(new GridLayoutManager(7));
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        y_2 gridCallback = new y_2(this);
        recyclerView.setAdapter(new t_2(requireActivity, gridCallback));
        m_2 binding8 = this.binding;
        if (binding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        h_2 includedBinding = (h_2) binding8.d;
        RecyclerView recyclerView2 = includedBinding.c;
        requireContext();
        // Orientation 1 is vertical. Vertical scrolling is switched off, so the list lays out all
        // its rows and the enclosing NestedScrollView does the scrolling.
        recyclerView2.setLayoutManager(new LinearLayoutManager(1) {
            @Override
            public final boolean canScrollVertically() {
                return false;
            }
        });
        g6.c_2 itemDecoration = new g6.c_2();
        RecyclerView recyclerView3 = includedBinding.c;
        // The item decoration is added before the adapter, so the first layout of the list already
        // includes it.
        recyclerView3.addItemDecoration(itemDecoration);
        FragmentActivity requireActivity2 = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity(...)");
        w_2 listCallback = new w_2(this, 1);
        recyclerView3.setAdapter(new n_2(requireActivity2, listCallback));
        // Each LiveData is observed with the view's lifecycle owner, so its observer is removed
        // when the view is destroyed. A recreated view then registers fresh observers without
        // piling up duplicates on the same view model.
        LiveData liveData = getViewModel().h;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        z_2 observer1 = new z_2(this);
        liveData.observe(viewLifecycleOwner, new B2_2(25, observer1));
        LiveData liveData2 = getViewModel().i;
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        A_2 observer2 = new A_2(this);
        liveData2.observe(viewLifecycleOwner2, new B2_2(25, observer2));
        LiveData liveData3 = getViewModel().g;
        LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
        w_2 observer3 = new w_2(this, 2);
        liveData3.observe(viewLifecycleOwner3, new B2_2(25, observer3));
        LiveData liveData4 = getViewModel().k;
        LifecycleOwner viewLifecycleOwner4 = getViewLifecycleOwner();
        w_2 observer4 = new w_2(this, 0);
        liveData4.observe(viewLifecycleOwner4, new B2_2(25, observer4));
        LiveData liveData5 = getViewModel().j;
        LifecycleOwner viewLifecycleOwner5 = getViewLifecycleOwner();
        x_2 observer5 = new x_2(this);
        liveData5.observe(viewLifecycleOwner5, new B2_2(25, observer5));
        // Events posted under this key reach the fragment only while its view lifecycle is active.
        LiveEventBus.get("study_schedule_update").observe(getViewLifecycleOwner(), new S_2(12, this));
        StudyViewModel viewModel = getViewModel();
        viewModel.getClass();
        // This coroutine starts once per view creation, while onResume starts a different one each
        // time. On the first display both are launched, in that order.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new i6.m_2(viewModel, null));
    }
}

package com.garlavio.musician.pages;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CloudEffectorItemBinding;
import app.binding.FragmentCloudEffectorsBinding;
import app.fragments.hilt.ComponentFragment;

import com.garlavio.data.Effector;
import com.garlavio.data.EffectorsResult;
import com.garlavio.doriff.R;
import com.garlavio.musician.viewmodles.CloudEffectorsModel;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * One page of the effector cloud: the cloud effectors of one kind. The "type" argument is the
 * page's title (R.string.users_uploads lists the users' uploads, any other the official ones).
 * A tap on an effector opens its detail page.
 */
public final class CloudEffectorsFragment extends ComponentFragment {
    public FragmentCloudEffectorsBinding binding;

    public final Lazy viewModel;

    public CloudEffectorsFragment() {
        // The view model is scoped to this fragment itself, as on the downloads page.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerSupplier(new FragmentOwnerSupplier(this)));
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CloudEffectorsModel.class),
                new ViewModelStoreSupplier(ownerLazy),
                new CreationExtrasSupplier(null, ownerLazy),
                new ViewModelFactorySupplier(this, ownerLazy));
    }

    private final CloudEffectorsModel getViewModel() {
        return (CloudEffectorsModel) viewModel.getValue();
    }

    /** The effector type the backend lists for this page. */
    public final String getEffectorType() {
        Bundle arguments = getArguments();
        int title = arguments == null ? 0 : arguments.getInt("type");
        return title == R.string.users_uploads ? "USER" : "OFFICIAL";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        FragmentCloudEffectorsBinding inflate = FragmentCloudEffectorsBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        return inflate.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        final EffectorAdapter adapter = new EffectorAdapter();
        binding.list.setLayoutManager(new LinearLayoutManager(view.getContext()));
        binding.list.setAdapter(adapter);
        getViewModel().getEffectorsResult().observe(getViewLifecycleOwner(), result -> {
            EffectorsResult.Data data = result == null ? null : result.getData();
            List<Effector> list = data == null ? null : data.getList();
            adapter.setEffectors(list == null ? new ArrayList<>() : list);
        });
        getViewModel().loadEffectorsByType(getEffectorType());
    }

    /** The rows: each effector's name, download count and, for a user's upload, its uploader. */
    public final class EffectorAdapter extends RecyclerView.Adapter<EffectorAdapter.ItemViewHolder> {
        public final List<Effector> items = new ArrayList<>();

        public final void setEffectors(List<Effector> effectors) {
            items.clear();
            items.addAll(effectors);
            notifyDataSetChanged();
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ItemViewHolder(CloudEffectorItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(final ItemViewHolder holder, int position) {
            Effector effector = items.get(position);
            holder.binding.name.setText(effector.getTitle());
            holder.binding.downloadTimes.setText(String.valueOf(effector.getDownloadCount()));
            holder.binding.userName.setText(effector.getUserNickName());
            holder.binding.userGroup.setVisibility(effector.isUsers() ? View.VISIBLE : View.GONE);
            holder.itemView.setOnClickListener(clicked -> {
                if (holder.getBindingAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                Context context = getContext();
                if (context != null) {
                    CloudEffectorDetailActivity.Companion.start(context, items.get(holder.getBindingAdapterPosition()));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(clicked);
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public final class ItemViewHolder extends RecyclerView.ViewHolder {
            public final CloudEffectorItemBinding binding;

            public ItemViewHolder(CloudEffectorItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}

/*
 * Builds an editor for integer parameters, one row per ParameterItem, each with a range min..max,
 * a current value and an optional display base. getItemViewType picks the row form from the range
 * width. Narrow ranges get a row of buttons, one per value; wider ranges get a seek bar whose
 * progress is value minus min. User input writes the new value straight into the shared item, then
 * reports it through onItemClick for buttons or onSeek for the seek bar. A partial rebind with the
 * payload "value_change" only redraws a seek row's number and leaves the bar alone.
 */
package app.comment;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.PresetSynthItemBinding;
import app.binding.PresetSynthSeekBarItemBinding;
import app.ext.DimensionUtilsKt;
import app.ext.FormatUtilsKt;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ParameterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @org.jetbrains.annotations.NotNull()
    public final android.content.Context context;
    /**
     * The caller's list itself; items are changed in place through setValue, so the caller sees
     * each edit without anything being returned.
     */
    @org.jetbrains.annotations.NotNull()
    public final java.util.List<app.comment.ParameterAdapter.ParameterItem> items;
    /**
     * Called after a button tap, with the item already holding its new value.
     */
    @org.jetbrains.annotations.NotNull()
    public final kotlin.jvm.functions.Function1<app.comment.ParameterAdapter.ParameterItem, kotlin.Unit> onItemClick;
    /**
     * Called for each user drag step of a seek bar, after the item's value has been updated.
     */
    @org.jetbrains.annotations.NotNull()
    public final kotlin.jvm.functions.Function1<app.comment.ParameterAdapter.ParameterItem, kotlin.Unit> onSeek;
    
    public ParameterAdapter(@org.jetbrains.annotations.NotNull()
    android.content.Context context, @org.jetbrains.annotations.NotNull()
    java.util.List<app.comment.ParameterAdapter.ParameterItem> list, @org.jetbrains.annotations.NotNull()
    kotlin.jvm.functions.Function1<app.comment.ParameterAdapter.ParameterItem, kotlin.Unit> whenItemClicked, @org.jetbrains.annotations.NotNull()
    kotlin.jvm.functions.Function1<app.comment.ParameterAdapter.ParameterItem, kotlin.Unit> whenSeek) {
        super();
        this.context = context;
        this.items = list;
        this.onItemClick = whenItemClicked;
        this.onSeek = whenSeek;
    }
    
    @java.lang.Override()
    public int getItemCount() {
        return items.size();
    }
    
    /**
     * 取值范围较小的参数用按钮展示（类型 1），否则用拖动条（类型 0）
     */
    @java.lang.Override()
    public int getItemViewType(int position) {
        ParameterItem item = items.get(position);
        // The width counts gaps, not values. Min 0, max 2 gives 2, so three buttons; min 0, max 3
        // gives 3, so a seek bar with four steps.
        if (item.getMax() - item.getMin() < 3) {
            return 1;
        }
        return 0;
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(@org.jetbrains.annotations.NotNull()
    android.view.ViewGroup parent, int viewType) {
        // Type 1 only comes from getItemViewType's narrow-range case, so a ButtonsHolder only
        // binds items with three or fewer allowed values.
        if (viewType == 1) {
            PresetSynthItemBinding binding = PresetSynthItemBinding.inflate(LayoutInflater.from(context), parent, false);
            return new ButtonsHolder(binding);
        }
        PresetSynthSeekBarItemBinding seekBinding = PresetSynthSeekBarItemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new SeekHolder(seekBinding);
    }
    
    /**
     * 绑定数据到视图
     * 默认实现调用 bind 方法
     */
    @java.lang.Override()
    public void onBindViewHolder(@org.jetbrains.annotations.NotNull()
    androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        // Holders are told apart by class rather than by view type, and each bind redraws the
        // whole row.
        if (holder instanceof SeekHolder) {
            ((SeekHolder) holder).bind(items.get(position));
            return;
        }
        if (holder instanceof ButtonsHolder) {
            ((ButtonsHolder) holder).bind(items.get(position));
        }
    }
    
    @java.lang.Override()
    public void onBindViewHolder(@org.jetbrains.annotations.NotNull()
    androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position, @org.jetbrains.annotations.NotNull()
    java.util.List<java.lang.Object> payloads) {
        // With no payload, the base class falls through to the two-argument bind, which gives a
        // full redraw.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
            return;
        }
        // "value_change" 只刷新数值文字
        for (Object payload : payloads) {
            // Any other payload is ignored. A button row ignores this one too, because only a
            // SeekHolder survives the cast below.
            if (Intrinsics.areEqual(payload, "value_change")) {
                SeekHolder seekHolder;
                if (holder instanceof SeekHolder) {
                    seekHolder = (SeekHolder) holder;
                } else {
                    seekHolder = null;
                }
                if (seekHolder != null) {
                    seekHolder.setValueText(items.get(position));
                }
            }
        }
    }
    
    @org.jetbrains.annotations.NotNull()
    public final android.content.Context getContext() {
        return context;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.util.List<app.comment.ParameterAdapter.ParameterItem> getItems() {
        return items;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final kotlin.jvm.functions.Function1<app.comment.ParameterAdapter.ParameterItem, kotlin.Unit> getOnItemClick() {
        return onItemClick;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final kotlin.jvm.functions.Function1<app.comment.ParameterAdapter.ParameterItem, kotlin.Unit> getOnSeek() {
        return onSeek;
    }
    
    public final class ButtonsHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        @org.jetbrains.annotations.NotNull()
        public final app.binding.PresetSynthItemBinding binding;
        
        public ButtonsHolder(@org.jetbrains.annotations.NotNull()
        app.binding.PresetSynthItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
        
        /**
         * selected is compared with the child index, so callers pass value - min as the button
         * index. With min 1 and value 1, the first button is lit. Children that are not YYButton
         * are skipped.
         */
        public final void highlightSelected(int selected) {
            // A selected index outside 0..childCount-1, such as one from a value below min, leaves
            // every button unlit.
            int childCount = binding.tabView.getChildCount();
            for (int index = 0; index < childCount; index++) {
                View child = binding.tabView.getChildAt(index);
                YYButton button;
                if (child instanceof YYButton) {
                    button = (YYButton) child;
                } else {
                    button = null;
                }
                if (button != null) {
                    if (index == selected) {
                        button.setYYBackgroundNormalColor(ParameterAdapter.this.getContext().getColor(R.color.button2));
                    } else {
                        button.setYYBackgroundNormalColor(ParameterAdapter.this.getContext().getColor(R.color.transparent));
                    }
                }
            }
        }
        
        /**
         * 绑定参数数据到按钮视图
         */
        public final void bind(@org.jetbrains.annotations.NotNull()
        app.comment.ParameterAdapter.ParameterItem item) {
            // One dp value serves as both the inner padding and the outer margin of every button.
            Integer spacingDp = 6;
            // Holders are reused across rows, so the old buttons must go before new ones are
            // added; otherwise a rebound row would show both sets.
            binding.tabView.removeAllViews();
            binding.name.setText(item.getName());
            // One button per allowed value: min 0, max 1 gives 2 buttons, at indexes 0 and 1.
            int count = item.getMax() - item.getMin() + 1;
            for (int index = 0; index < count; index++) {
                ViewGroup container = binding.tabView;
                YYButton button = new YYButton(ParameterAdapter.this.getContext());
                button.setTextColor(button.getContext().getColor(R.color.text_1));
                String label;
                // Labels depend on the item name. A case-sensitive "VCA" suffix gives 1-based "VCA
                // 1", "VCA 2". "lfo range", "osc1_mode" and "osc2_mode" give the 0-based index.
                // "filter_mode" and "wg_mode" label index 0 one way and every other index the
                // other way. Any other name repeats the name on every button.
                if (kotlin.text.StringsKt.endsWith(item.getName(), "VCA", false)) {
                    label = String.format("VCA %s", String.valueOf(index + 1));
                } else if (Intrinsics.areEqual(item.getName(), "lfo range")) {
                    label = String.valueOf(index);
                } else if (!Intrinsics.areEqual(item.getName(), "osc1_mode") && !Intrinsics.areEqual(item.getName(), "osc2_mode")) {
                    if (Intrinsics.areEqual(item.getName(), "filter_mode")) {
                        if (index == 0) {
                            label = "Low pass";
                        } else {
                            label = "High pass";
                        }
                    } else if (Intrinsics.areEqual(item.getName(), "wg_mode")) {
                        if (index == 0) {
                            label = "STRING";
                        } else {
                            label = "PIPE";
                        }
                    } else {
                        label = item.getName();
                    }
                } else {
                    label = String.valueOf(index);
                }
                button.setText(label);
                button.setMinWidth(DimensionUtilsKt.dpToPx(40));
                int padding = DimensionUtilsKt.dpToPx(spacingDp);
                button.setPadding(padding, padding, padding, padding);
                button.setGravity(Gravity.CENTER);
                ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                int margin = DimensionUtilsKt.dpToPx(spacingDp);
                params.setMargins(margin, margin, margin, margin);
                button.setLayoutParams(params);
                // The tag only gates the click; the handler still reads the item by adapter
                // position, not from the tag.
                button.setTag(item);
                button.setOnClickListener(view -> {
                    Object tag = button.getTag();
                    if ((tag instanceof ParameterItem ? (ParameterItem) tag : null) != null) {
                        // 当前条目在适配器中的位置
                        int position = getBindingAdapterPosition();
                        // The new value is min plus the clicked button's child index. The highlight
                        // is updated before the callback runs.
                        ParameterAdapter.this.getItems().get(position).setValue(binding.tabView.indexOfChild(view) + ParameterAdapter.this.getItems().get(position).getMin());
                        // Value minus min equals the tapped child's index, so the tapped button is
                        // lit: with min 1, the third button gives value 3 and highlight index 2.
                        highlightSelected(ParameterAdapter.this.getItems().get(position).getValue() - ParameterAdapter.this.getItems().get(position).getMin());
                        ParameterAdapter.this.getOnItemClick().invoke(ParameterAdapter.this.getItems().get(position));
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
                container.addView(button);
            }
            // The initial highlight comes from the stored value: min 1 and value 2 light the
            // second button.
            highlightSelected(item.getValue() - item.getMin());
        }
    }
    
    public final class SeekHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        @org.jetbrains.annotations.NotNull()
        public final app.binding.PresetSynthSeekBarItemBinding binding;
        
        public SeekHolder(@org.jetbrains.annotations.NotNull()
        app.binding.PresetSynthSeekBarItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                    // Only user drags count. The setProgress call in bind also fires this
                    // listener, but with fromUser false, so binding a row never calls onSeek.
                    if (fromUser) {
                        int position = SeekHolder.this.getBindingAdapterPosition();
                        if (position >= 0) {
                            ParameterItem item = ParameterAdapter.this.getItems().get(position);
                            // Progress runs from 0 to max minus min, so adding min restores the
                            // real value: min 20 and progress 5 give 25.
                            item.setValue(progress + item.getMin());
                            ParameterAdapter.this.getOnSeek().invoke(item);
                            // The number is redrawn directly here; the "value_change" payload path
                            // does the same from outside the holder.
                            SeekHolder.this.setValueText(item);
                        }
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar bar) {}

                @Override
                public void onStopTrackingTouch(SeekBar bar) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(bar);
                }
            });
        }
        
        /**
         * 更新参数项的值显示
         */
        public final void setValueText(@org.jetbrains.annotations.NotNull()
        app.comment.ParameterAdapter.ParameterItem item) {
            // Without fixed, the raw value is shown. With fixed, the display is rebased so that
            // min reads as fixed: min 0, fixed 1, value 4 shows 4 + 1 - 0 = 5.
            binding.progressText.setText(item.getFixed() == null ? String.valueOf(item.getValue())
                    : String.valueOf(item.getValue() + (item.getFixed().intValue() - item.getMin())));
        }
        
        /**
         * 绑定参数数据到 UI
         */
        public final void bind(@org.jetbrains.annotations.NotNull()
        app.comment.ParameterAdapter.ParameterItem item) {
            TextView nameText = binding.seekBarNameText;
            String name;
            // 名称含 "_" 时只显示其后的部分
            if (kotlin.text.StringsKt.indexOf(item.getName(), "_", 0, false) > 0) {
                // The index must be above 0, so a name that starts with "_" is shown whole. Only
                // the text after the first underscore is kept, so "osc1_pitch" shows "pitch".
                name = item.getName().substring(kotlin.text.StringsKt.indexOf(item.getName(), "_", 0, false) + 1);
            } else {
                name = item.getName();
            }
            nameText.setText(name);
            // The max is set before the progress because SeekBar clamps progress to its current
            // max, and a smaller max left over from a reused row would cut the value.
            binding.seekBar.setMax(item.getMax() - item.getMin());
            binding.seekBar.setProgress(item.getValue() - item.getMin());
            setValueText(item);
        }
    }
    
    /**
     * Describes one editable parameter; only value can change after construction.
     */
    public static final class ParameterItem {
        @org.jetbrains.annotations.NotNull()
        public final java.lang.String name;
        public final int min;
        public final int max;
        public int value;
        /**
         * Optional display base used by setValueText; null means the value is shown as it is.
         */
        @org.jetbrains.annotations.Nullable()
        public final java.lang.Integer fixed;
        
        public ParameterItem(@org.jetbrains.annotations.NotNull()
        java.lang.String name, int min, int max, int value, @org.jetbrains.annotations.Nullable()
        java.lang.Integer fixed) {
            super();
            this.name = name;
            this.min = min;
            this.max = max;
            this.value = value;
            this.fixed = fixed;
        }

        /** A row without a fixed value. */
        public ParameterItem(java.lang.String name, int min, int max, int value) {
            this(name, min, max, value, null);
        }
        
        @org.jetbrains.annotations.NotNull()
        public final java.lang.String getName() {
            return name;
        }
        
        public final int getMax() {
            return max;
        }
        
        public final int getMin() {
            return min;
        }
        
        @org.jetbrains.annotations.Nullable()
        public final java.lang.Integer getFixed() {
            return fixed;
        }
        
        public final int getValue() {
            return value;
        }
        
        public final void setValue(int value) {
            this.value = value;
        }
        
        /**
         * 缺省参数构造：按掩码为 value 和 fixed 取默认值
         */
        public ParameterItem(java.lang.String name, int min, int max, int value, java.lang.Integer fixed, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
            // Bit 8 of mask replaces value with 0, and bit 0x10 replaces fixed with null; other
            // bits have no effect here. For example, mask 0x18 yields value 0 and fixed null.
            this(name, min, max, (mask & 8) != 0 ? 0 : value, (mask & 0x10) != 0 ? null : fixed);
        }
    }
}

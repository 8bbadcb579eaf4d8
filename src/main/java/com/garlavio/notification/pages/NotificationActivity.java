/*
 * Shows the signed-in user's notification list page by page. onCreate builds the RecyclerView and
 * adapter, observes the view model's notification result LiveData and starts the first load. The
 * observer appends each page to the adapter. It shows an empty view when a successful page has no
 * items, and on a failure with a message it shows a toast plus a network-error view that can
 * retry. Scrolling to the bottom requests the next page, and the view model is created lazily
 * through the Hilt-wrapped factory from the parent class.
 */
package com.garlavio.notification.pages;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.UserSession;

import notification.list.NotificationAdapter;

import com.garlavio.data.NotificationListResult;
import com.garlavio.doriff.R;
import com.garlavio.notification.viewmodels.NotificationViewModel;
import com.garlavio.user.pages.SignInRouterActivity;

import app.binding.NotificationBinding;

import app.ui.spacing.SpacingItemDecoration;

import dialog.DialogUtil;

import app.ext.ToastUtils;
import app.ext.ViewUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.Collection;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import loading.LoadingDialogs;

import kotlin.Lazy;
import kotlin.Unit;

public final class NotificationActivity extends Hilt_NotificationActivity {
    public static final Companion Companion = new Companion(null);
    public static final int STABILITY = 8;
    
    public NotificationBinding binding;
    public NotificationAdapter adapter;
    public final Lazy viewModelLazy;

    /**
     * 启动入口
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * 启动通知中心
         */
        public final void start(Context context) {
            // Signed-out users are sent to the sign-in router instead, so start never opens this
            // page without a session.
            if (UserSession.INSTANCE.isLoggedIn()) {
                context.startActivity(new Intent(context, NotificationActivity.class));
            } else {
                SignInRouterActivity.Companion.from(context).start();
            }
        }
        
        public Companion() {
        }
    }

    public NotificationActivity() {
        super();
        
        Function0 factoryProducer = new Function0() {
            @Override
            public ViewModelProvider.Factory invoke() {
                return getDefaultViewModelProviderFactory();
            }
        };
        
        // Nothing is created until getViewModel is first called; the instance is then kept in this
        // activity's ViewModelStore and handed back on later calls.
        this.viewModelLazy = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(NotificationViewModel.class), 
            new Function0() { 
                @Override
                public ViewModelStore invoke() {
                    return getViewModelStore();
                }
            }, 
            factoryProducer, 
            new Function0() { 
                @Override
                public CreationExtras invoke() {
                    Function0 extrasProducer = null;
                    if (extrasProducer != null) {
                        CreationExtras extras = (CreationExtras) extrasProducer.invoke();
                        if (extras != null) {
                            return extras;
                        }
                    }
                    return getDefaultViewModelCreationExtras();
                }
            }
        );
    }

    /**
     * These static accessors let the nested result handler and the callbacks below reach the
     * activity's binding, adapter and view model.
     */
    public static final NotificationBinding bindingOf(NotificationActivity activity) {
        return activity.binding;
    }

    public static final NotificationAdapter adapterOf(NotificationActivity activity) {
        return activity.adapter;
    }

    public static final NotificationViewModel viewModelOf(NotificationActivity activity) {
        return activity.getViewModel();
    }

    public final NotificationViewModel getViewModel() {
        return (NotificationViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDefault();
        
        // 初始化 ViewBinding
        this.binding = NotificationBinding.inflate(LayoutInflater.from(this));
        
        setContentView(this.binding.getRoot());
        
        // 设置标题
        this.binding.titleLayout.titleText.setText(R.string.notification);
        
        // 设置列表布局和装饰
        this.binding.list.setLayoutManager(new LinearLayoutManager(this));
        this.binding.list.addItemDecoration(new SpacingItemDecoration());
        
        // 初始化适配器
        this.adapter = new NotificationAdapter(this);
        this.binding.list.setAdapter(this.adapter);
        
        // 观察通知数据结果
        LiveData notificationResult = getViewModel().getNotificationResult();
        final class ResultHandler extends Lambda implements Function1 {
            ResultHandler() {
                super(1);
            }
            
            public final void handleResult(NotificationListResult result) {
                // Every result, success or failure, first closes the loading indicator and any
                // network-error view shown earlier.
                LoadingDialogs.hideLoading(NotificationActivity.this);
                DialogUtil.hideNetworkError(NotificationActivity.this);
                
                if (result.isSucceed()) {
                    NotificationAdapter adapter = adapterOf(NotificationActivity.this);
                    NotificationListResult.Data data = result.getData();
                    // A missing data block or list is passed on to the adapter as null.
                    adapter.addNotifications(data != null ? data.getList() : null);
                    
                    // 检查空数据情况
                    NotificationListResult.Data data2 = result.getData();
                    Collection<?> list = data2 != null ? data2.getList() : null;
                    // Emptiness is judged from this result's own list: a non-empty page returns
                    // here, while a null or empty list falls through to the empty view.
                    if (list != null && !list.isEmpty()) {
                        return;
                    }
                    
                    // 显示空数据视图
                    bindingOf(NotificationActivity.this).emptyView.content.setText(getString(R.string.no_notifications));
                    // Only the content text of the empty view is used; its title and action are
                    // hidden.
                    bindingOf(NotificationActivity.this).emptyView.title.setVisibility(View.GONE);
                    bindingOf(NotificationActivity.this).emptyView.action.setVisibility(View.GONE);
                    bindingOf(NotificationActivity.this).emptyView.getRoot().setVisibility(View.VISIBLE);
                    return;
                }
                
                // A failed result with an empty or null message shows nothing further and leaves
                // the list as it was.
                if (!TextUtils.isEmpty(result.getMsg())) {
                    NotificationActivity activity = NotificationActivity.this;
                    String msg = result.getMsg();
                    ToastUtils.showToast(activity, msg != null ? msg : "", 1500);  // 确保 msg 不为 null
                    
                    // 显示网络错误视图，点击后重新加载
                    DialogUtil.showNetworkError(NotificationActivity.this, R.id.net_work_error, 0, new Function0() { 
                        @Override
                        public Object invoke() {
                            DialogUtil.hideNetworkError(NotificationActivity.this);
                            LoadingDialogs.showLoading(NotificationActivity.this, R.id.loading_layout, 0, 2, null);
                            viewModelOf(NotificationActivity.this).loadNextPage(false);
                            return Unit.INSTANCE;
                        }
                    }, 2, null);
                }
            }
            
            @Override
            public Object invoke(Object value) {
                // The cast means the observed LiveData must only carry NotificationListResult
                // values.
                this.handleResult((NotificationListResult) value);
                return Unit.INSTANCE;
            }
        }
        
        // Observing with the activity as lifecycle owner delivers results only while it is at
        // least started and drops the observer when it is destroyed.
        notificationResult.observe(this, new FunctionObserver(new ResultHandler()));
        
        // 滚到底部加载更多
        RecyclerView list = this.binding.list;
        // Reaching the end of the list asks for the next page with true, unlike the initial and
        // retry loads, which pass false.
        ViewUtils.onScrolledToBottom(list, new Function0() { 
            @Override
            public Object invoke() {
                viewModelOf(NotificationActivity.this).loadNextPage(true);
                return Unit.INSTANCE;
            }
        });
        
        // The loading indicator is shown before the first request so that the handler's
        // hideLoading has something to close when the result arrives.
        LoadingDialogs.showLoading(this, R.id.loading_layout, 0, 2, null);
        getViewModel().loadNextPage(false);
    }
}

package app.guitar.control;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

/**
 * 可注入的 Fragment 基类
 * 
 * 提供 onCreateView 和 onViewCreated 的默认实现，子类可选择覆盖或扩展。
 */
public class InjectableFragment extends HiltFragmentBase {

    /**
     * 创建 Fragment 视图
     * 默认实现：调用父类实现，子类可选择覆盖
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Passes through to the parent. A null inflater fails here before the parent runs.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return super.onCreateView(inflater, container, savedInstanceState);
    }
    /**
     * View 创建完成后的初始化
     * 
     * 默认实现：调用父类实现，子类可选择覆盖
     * 
     * @param view 已创建的视图
     * @param savedInstanceState 保存的状态
     */
    @Override
    public void onViewCreated(
            View view,
            Bundle savedInstanceState
    ) {
        // The view must be non-null. Subclasses that override this should still call super.
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

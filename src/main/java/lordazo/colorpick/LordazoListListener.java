/*
 * Declares the single injection hook for LordazoListActivity.
 */
package lordazo.colorpick;

import com.garlavio.lordazo.pages.LordazoListActivity;

/**
 * 指板列表页面接口
 *
 */
public interface LordazoListListener {
    void inject(LordazoListActivity lordazoListActivity);
}

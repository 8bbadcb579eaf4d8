/*
 * Declares the single injection hook for LordazoEditorActivity.
 */
package lordazo.colorpick;

import com.garlavio.lordazo.pages.LordazoEditorActivity;

/**
 * 指板编辑页面接口定义
 *
 */
public interface LordazoEditorListener {
    void inject(LordazoEditorActivity activity);
}

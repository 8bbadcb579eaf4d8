/*
 * Declares one callback method that receives a RecordListActivity instance.
 */
package app.devicepage;

import com.garlavio.flowkey.pages.RecordListActivity;

public interface RecordListInjector {
    void injectRecordList(RecordListActivity recordListActivity);
}

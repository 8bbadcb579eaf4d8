/*
 * Callback that receives the AudioRecordService instance once a connection to it is established.
 */
package recording;

import com.garlavio.recorder.service.AudioRecordService;

public interface RecordServiceListener {
    void onServiceConnected(AudioRecordService service);
}

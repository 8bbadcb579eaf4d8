/*
 * Receives the decoded results of DevicePacketCodec. parse calls one method for each recognised
 * command, and handleSendResult calls onSendResult with the command type read from the reply, the
 * reply's result byte and the unwrapped bytes of the sent frame.
 */
package device.transfer;

import com.garlavio.device.data.QuarolioBurnInfo;
import com.garlavio.device.data.QuarolioDeviceInfoV2;

import ble.transfer.DeviceEventSource;

import java.util.List;

public interface DeviceParseCallback extends DeviceEventSource {

    // 状态消息（0x03）
    void onStatusByte(byte status);
    
    // 发送结果
    void onSendResult(int commandType, byte resultCode, List<Byte> data);

    /**
     * Gets the list that MidiParser.parseBytes returns for channel-status frames, which bypass
     * command dispatch.
     */
    void onFileData(List<?> datas);
    
    // 文件存储信息（0x18）
    void onFileStorageInfo(int storageType, int usedSpace, int freeSpace);
    
    // 字符串列表事件（0x11）
    void onFileListEvent(int fileType, List<String> fileNames);
    
    // 版本信息（0x09）
    void onVersion(byte versionType, String version);
    
    // 短字符串信息（0x05）
    void onShortString(String value);
    
    // 设备信息（0x41）
    void onDeviceInfo(QuarolioDeviceInfoV2 info);
    
    // 烧录信息（0x4A）
    void onBurnInfo(QuarolioBurnInfo info);
    
    // 字符串结果（0x07）
    void onStringResult(String result);

    // 文件发送结果（0x16）
    void onFileSentEvent(int id, String path, boolean isSuccess);

    // 文件接收结果（0x12）
    void onFileReceived(int id, String path, boolean isSuccess);
}

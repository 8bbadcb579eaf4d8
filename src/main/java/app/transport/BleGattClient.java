/*
 * Keeps a BLE GATT client link to a bound device and sends outgoing packets as MTU-sized chunks,
 * one chunk per write callback. bindDevice or connect opens the link through connectGatt, and the
 * inner callback passes each Android GATT event to an overridable method on the outer class, so
 * connection, discovery, MTU and write events all update shared fields. A successful service
 * discovery stores discoveredGatt and requests a 512-byte MTU, which sets the chunk size.
 * writePacket can only send once that gatt and writeCharacteristic are both set. pendingMessage,
 * sentOffset and currentChunk track one message, which onWriteComplete advances until it is fully
 * sent before the next packet is requested, while incoming values go to transmit.
 */
package app.transport;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothStatusCodes;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.os.Handler;

import androidx.lifecycle.MutableLiveData;

import app.device2.BleAdvParser;
import app.transfer.DeviceManager;

import com.garlavio.device.data.QuarolioDevice;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import logging.Logger;
import kotlin.collections.ArraysKt;

public abstract class BleGattClient extends G1CommandSender {

	public static final Companion Companion = new Companion(null);

	/**
	 * Counts automatic reconnects after a disconnect with status 133 or 62. It is capped at 3 and
	 * reset to 0 on every successful connection.
	 */
	public int reconnectAttempts;
	@NotNull
	public final BluetoothAdapter bluetoothAdapter;


	@Nullable
	public AdvertiseCallback advertiseCallback;

	@Nullable
	public BluetoothLeAdvertiser advertiser;

	/**
	 * Set only after service discovery succeeds; writeNextChunk writes through this handle, not
	 * connectedGatt, so nothing can be sent before discovery.
	 */
	@Nullable
	public BluetoothGatt discoveredGatt;

	/**
	 * Handle returned by connectGatt; it is closed before each new connection so that only one
	 * client link stays open.
	 */
	@Nullable
	public BluetoothGatt connectedGatt;

	/**
	 * Target of every outgoing chunk; while it is null, writeNextChunk returns false and sends
	 * nothing.
	 */
	@Nullable
	public BluetoothGattCharacteristic writeCharacteristic;

	public byte[] pendingMessage;          // 当前待发送的完整消息
	/**
	 * Number of bytes of pendingMessage already acknowledged; it advances only in onWriteComplete,
	 * never when a write is queued.
	 */
	public int sentOffset;
	/**
	 * Last chunk handed to the stack; its length is what onWriteComplete adds to sentOffset once
	 * the write succeeds.
	 */
	public byte[] currentChunk;

	/**
	 * Cleared by connectGatt and set by onServicesDiscovered whatever the discovery status, so it
	 * marks that discovery finished, not that it succeeded.
	 */
	public boolean servicesReady = false;


	public int mtuPayloadSize = 20;                 // <= ATT_MTU - 3


	public AdvertiseSettings advertiseSettings;

	@NotNull
	public android.bluetooth.le.AdvertiseData advertiseData;

	@Nullable
	public Application context;


	@Nullable
	public BluetoothGattCallback gattCallback;


	/**
	 * Receives Android's GATT callbacks on a binder thread and passes each one to the outer
	 * client; a new instance is made for every connectGatt call.
	 */
	public final class GattEventCallback extends BluetoothGattCallback {
		public GattEventCallback() {
		}


		@Override
		public void onConnectionStateChange(@NotNull BluetoothGatt gatt, int status, int newState) {
			Intrinsics.checkNotNullParameter(gatt, "gatt");
			super.onConnectionStateChange(gatt, status, newState);
			boolean success = status == BluetoothGatt.GATT_SUCCESS;
			boolean connected = newState == BluetoothProfile.STATE_CONNECTED;


			Logger.instance.debug("onConnectionStateChange: Client " + gatt + "  success: " + success + " connected: " + connected + "----status：" + status + "-----newState:" + newState);

			// A disconnect either starts a reconnect or ends the current send. With attempts at 0,
			// 1 and 2, status 133 or 62 rebinds the same device; at 3, or for any other status,
			// onSendFailed runs instead.
			if (newState == BluetoothProfile.STATE_DISCONNECTED) {
				QuarolioDevice device = BleGattClient.this.getDevice();
				// 状态 133 / 62 时最多自动重连 3 次
				if (device != null && BleGattClient.this.getReconnectAttempts() < 3 && (status == 133 || status == 62)) {
					BleGattClient.this.setReconnectAttempts(BleGattClient.this.getReconnectAttempts() + 1);

					BleGattClient.this.bindDevice(device);

				} else {
					BleGattClient.this.onSendFailed();
				}
			}

			// Discovery starts only on a successful connection; its result arrives in
			// onServicesDiscovered, which leads on to the MTU request.
			if (success && connected) {

				BleGattClient.this.setReconnectAttempts(0);
				gatt.discoverServices();
			}


		}

		/* 记录协商后的MTU，分包大小为 mtu - 5 */
		@Override
		public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
			super.onMtuChanged(gatt, mtu, status);
			Logger.instance.debug("onMtuChanged: mtu " + mtu + "     status:" + status);
			// For example, a negotiated MTU of 512 gives 507-byte chunks; until this runs, chunks
			// stay at the default 20 bytes.
			BleGattClient.this.setMtuPayloadSize(mtu - 5);
			BleGattClient.this.onMtuNegotiated(gatt, mtu, status);
		}

		/* 服务发现完成之后 */
		@Override
		public void onServicesDiscovered(@NotNull BluetoothGatt discoveredGatt, int status) {
			Intrinsics.checkNotNullParameter(discoveredGatt, "discoveredGatt");
			super.onServicesDiscovered(discoveredGatt, status);
			Logger.instance.debug("onServicesDiscovered");
			BleGattClient.this.setServicesReady(true);
			BleGattClient.this.handleServicesDiscovered(status, discoveredGatt);
		}

		/* 读取到数据返回 */
		@Override
		public void onCharacteristicChanged(@NotNull BluetoothGatt gatt, @Nullable BluetoothGattCharacteristic characteristic) {
			super.onCharacteristicChanged(gatt, characteristic);
			// On Android 13 and later, values arrive through the overload that carries the value,
			// so this legacy path returns early to avoid handling the same notification twice.
			if (BleGattClient.this.isTiramisuOrLater()) {
				return;
			}
			byte[] value = characteristic != null ? characteristic.getValue() : null;
			if (value == null || value.length == 0) {
				return;
			}
			BleGattClient.this.onValueChanged(characteristic, value);

		}

		@Override
		public void onCharacteristicChanged(@NotNull BluetoothGatt gatt, @NotNull BluetoothGattCharacteristic characteristic, @NotNull byte[] value) {
			Intrinsics.checkNotNullParameter(gatt, "gatt");
			Intrinsics.checkNotNullParameter(characteristic, "characteristic");
			Intrinsics.checkNotNullParameter(value, "value");
			super.onCharacteristicChanged(gatt, characteristic, value);
			BleGattClient.this.onValueChanged(characteristic, value);
		}

		@Override
		public void onCharacteristicRead(@NotNull BluetoothGatt gatt, @Nullable BluetoothGattCharacteristic characteristic, int status) {
			super.onCharacteristicRead(gatt, characteristic, status);
			// As with notifications, Android 13 and later report reads through the value-carrying
			// overload, so the legacy path is skipped there.
			if (BleGattClient.this.isTiramisuOrLater()) {
				return;
			}
			byte[] value = characteristic != null ? characteristic.getValue() : null;
			StringBuffer sb = null;
			if (characteristic != null && characteristic.getValue() != null) {
				sb = new StringBuffer();
				byte[] bytes = characteristic.getValue();
				if (bytes != null) {
					int length = bytes.length;
					for (int index = 0; index < length; ++index) {
						byte b = bytes[index];
						String hex = String.format("%02X", Arrays.copyOf(new Object[]{b}, 1));
						Intrinsics.checkNotNullExpressionValue(hex, "format(...)");
						sb.append(hex);
						sb.append(" ");
					}
				}
			}
			// Builds the same log line as logCharacteristicRead and then calls it, so on older
			// versions each read is logged twice.
			Logger.instance.debug("onCharacteristicRead something coming status is " + status + ", size is " + (value != null ? value.length : null) + " ? " + (characteristic != null ? characteristic.getUuid() : null) + "----" + sb);
			BleGattClient.this.logCharacteristicRead(gatt, characteristic, characteristic != null ? characteristic.getValue() : null, status);
		}

		@Override
		public void onCharacteristicRead(@NotNull BluetoothGatt gatt, @NotNull BluetoothGattCharacteristic characteristic, @NotNull byte[] value, int status) {
			Intrinsics.checkNotNullParameter(gatt, "gatt");
			Intrinsics.checkNotNullParameter(characteristic, "characteristic");
			Intrinsics.checkNotNullParameter(value, "value");
			super.onCharacteristicRead(gatt, characteristic, value, status);
			BleGattClient.this.logCharacteristicRead(gatt, characteristic, value, status);
		}

		@Override
		public void onDescriptorWrite(@NotNull BluetoothGatt gatt, @Nullable BluetoothGattDescriptor descriptor, int status) {
			super.onDescriptorWrite(gatt, descriptor, status);

			String descriptorVal = null;

			BluetoothGattCharacteristic characteristic = descriptor != null ? descriptor.getCharacteristic() : null;
			// Logs the value of the descriptor's characteristic, not the bytes written to the
			// descriptor.
			byte[] value = characteristic != null ? characteristic.getValue() : null;
			if (value != null) {
				StringBuffer sb = new StringBuffer();
				int length = value.length;

				for (int index = 0; index < length; ++index) {
					byte b = value[index];
					String hex = String.format("%02X", Arrays.copyOf(new Object[]{b}, 1));
					Intrinsics.checkNotNullExpressionValue(hex, "format(...)");
					sb.append(hex);
					sb.append(" ");
				}
				descriptorVal = String.valueOf(sb);
			}

			Logger.instance.debug("onDescriptorWrite :" + descriptorVal);
			BleGattClient.this.onDescriptorWritten(gatt, descriptor, status);
		}

		@Override
		public void onDescriptorRead(@NotNull BluetoothGatt gatt, @NotNull BluetoothGattDescriptor descriptor, int status, @NotNull byte[] value) {
			Intrinsics.checkNotNullParameter(gatt, "gatt");
			Intrinsics.checkNotNullParameter(descriptor, "descriptor");
			Intrinsics.checkNotNullParameter(value, "value");
			super.onDescriptorRead(gatt, descriptor, status, value);
			BleGattClient.this.onDescriptorValue(gatt, descriptor, status, value);
		}

		@Override
		public void onCharacteristicWrite(@NotNull BluetoothGatt gatt, @Nullable BluetoothGattCharacteristic characteristic, int status) {

			super.onCharacteristicWrite(gatt, characteristic, status);
			BleGattClient.this.onWriteComplete(gatt, characteristic, status);
		}
	}

	/**
	 * Hook for subclasses; mtuPayloadSize is already updated when this runs.
	 */
	public void onMtuNegotiated(@NotNull BluetoothGatt gatt, int mtu, int status) {
	}

	/**
	 * Renders value as space-separated two-digit hex, for example {0x0A, 0xFF} becomes "0A FF ",
	 * and logs it with the status and UUID.
	 */
	public void logCharacteristicRead(@NotNull BluetoothGatt gatt, @Nullable BluetoothGattCharacteristic characteristic, @Nullable byte[] value, int status) {
		StringBuilder message = new StringBuilder();
		StringBuffer sb = null;
		if (value != null) {
			sb = new StringBuffer();
			int length = value.length;
			for (int index = 0; index < length; ++index) {
				byte b = value[index];
				String hex = String.format("%02X", Arrays.copyOf(new Object[]{b}, 1));
				Intrinsics.checkNotNullExpressionValue(hex, "format(...)");
				sb.append(hex);
				sb.append(" ");
			}
		}

		Logger.instance.debug(message.append("onCharacteristicRead something coming status is " + status + ", size is " + (value != null ? value.length : null) + " ? " + (characteristic != null ? characteristic.getUuid() : null) + "----").append((Object) sb).toString());
	}

	@Override
	public synchronized boolean writePacket(byte[] data) {
		Logger.instance.debug("sendMessage");
		pendingMessage = data;
		currentChunk = null;
		sentOffset = 0;
		writeNextChunk();

		return false;
	}

	/**
	 * Queues the next slice of pendingMessage, from sentOffset up to mtuPayloadSize bytes or to
	 * the end. For example, a 1000-byte message with 507-byte chunks sends bytes 0 to 506 and,
	 * after that write completes, bytes 507 to 999.
	 */
	public synchronized boolean writeNextChunk() {
		Logger.LogWriter log = Logger.instance;
		log.debug("writeCharacteristic");
		byte[] message = pendingMessage;
		if (message == null) {
			return false;
		}

		BluetoothGattCharacteristic characteristic = writeCharacteristic;
		if (characteristic != null) {
			Intrinsics.checkNotNull(message);
			byte[] chunk;
			// The strict comparison sends a remainder exactly equal to mtuPayloadSize as the last
			// chunk.
			if (message.length - sentOffset > mtuPayloadSize) {
				log.debug("分包发送");
				byte[] source = pendingMessage;
				Intrinsics.checkNotNull(source);
				int offset = sentOffset;
				chunk = ArraysKt.copyOfRange(source, offset, mtuPayloadSize + offset);
			} else {
				log.debug("分包发送最后一条");
				byte[] source = pendingMessage;
				Intrinsics.checkNotNull(source);
				int offset = sentOffset;
				byte[] whole = pendingMessage;
				Intrinsics.checkNotNull(whole);
				chunk = ArraysKt.copyOfRange(source, offset, whole.length);
			}

			currentChunk = chunk;
			// Stores the chunk on the characteristic before either API branch; the legacy branch
			// below reads it from there.
			characteristic.setValue(chunk);
			BluetoothGatt gatt = this.discoveredGatt;
			if (gatt != null) {
				boolean writeSuccess;
				if (isTiramisuOrLater()) {
					// The Android 13 API returns a status code, and SUCCESS means the write was queued.
					// Older versions return a boolean and read the value from the characteristic.
					writeSuccess = gatt.writeCharacteristic(characteristic, chunk, this.getWriteType()) == BluetoothStatusCodes.SUCCESS;
				} else {
					characteristic.setWriteType(getWriteType());
					characteristic.setValue(chunk);
					writeSuccess = gatt.writeCharacteristic(characteristic);
				}

				log.debug("writeCharacteristic message send: " + writeSuccess);
				if (writeSuccess) {
					log.debug("send succeed.");
				} else {
					onSendFailed();
				}

				// No completion callback follows a rejected write, so it is reported as a failed
				// send.
				return true;
			}

			log.debug("sendMessage: no gatt connection to send a message with");
		}

		return false;
	}

	/**
	 * Hook called once the last chunk of a message is acknowledged; the default does nothing.
	 */
	public void onMessageSent(@NotNull BluetoothGatt gatt, @Nullable BluetoothGattCharacteristic characteristic, @Nullable byte[] message, int status) {
	}

	@Override
	public void bindDevice(@NotNull QuarolioDevice device) {
		try {
			Intrinsics.checkNotNullParameter(device, "device");
			if (device.getDevice() == null) {
				// A device wrapper without an inner BluetoothDevice is rejected before any state
				// changes.
				throw new Exception("device is null");
			} else {
				this.setDevice(device);
				DeviceManager.INSTANCE.getDeviceListener().onCurrentDeviceChanged(device);

				BluetoothDevice bluetoothDevice = device.getDevice();

				this.connectGatt(bluetoothDevice);

			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/* 不声明受检异常，原样抛出 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	/**
	 * Opens a direct connection (autoConnect false) with a fresh callback. Connection progress
	 * then continues in onConnectionStateChange.
	 */
	public final void connectGatt(BluetoothDevice device) {
		this.servicesReady = false;

		BluetoothGatt previousGatt = this.connectedGatt;
		if (previousGatt != null) {
			previousGatt.close();
		}

		GattEventCallback callback;
		this.gattCallback = callback = new BleGattClient.GattEventCallback();

		this.connectedGatt = device.connectGatt(context, false, callback);
	}

	/**
	 * Only a successful discovery stores the gatt and moves on to onConnected; a failed one leaves
	 * discoveredGatt unchanged.
	 */
	public void handleServicesDiscovered(int status, @NotNull BluetoothGatt discoveredGatt) {
		Intrinsics.checkNotNullParameter(discoveredGatt, "discoveredGatt");
		if (status == BluetoothGatt.GATT_SUCCESS) {
			Logger.instance.debug("onServicesDiscovered: Have gatt " + discoveredGatt);
			this.discoveredGatt = discoveredGatt;
			this.onConnected(discoveredGatt);
		}

	}

	public void onDescriptorWritten(@NotNull BluetoothGatt gatt, @Nullable BluetoothGattDescriptor descriptor, int status) {
	}

	public void onDescriptorValue(@NotNull BluetoothGatt gatt, @NotNull BluetoothGattDescriptor descriptor, int status, @NotNull byte[] value) {
		Intrinsics.checkNotNullParameter(gatt, "gatt");
		Intrinsics.checkNotNullParameter(descriptor, "descriptor");
		Intrinsics.checkNotNullParameter(value, "value");
	}

	/**
	 * Publishes the device name on the main handler, because LiveData.setValue must run on the
	 * main thread, then asks for a 512-byte MTU. The granted size is reported in onMtuChanged.
	 */
	public void onConnected(@NotNull BluetoothGatt discoveredGatt) {
		Intrinsics.checkNotNullParameter(discoveredGatt, "discoveredGatt");
		final BleGattClient client = this;
		Handler handler = getMainHandler();

		handler.post(new Runnable() {
			public final void run() {
				BleGattClient.publishDeviceName(client, discoveredGatt);
			}
		});

		BluetoothGatt gatt = this.discoveredGatt;

		Boolean mtuRequested = gatt != null ? Boolean.valueOf(gatt.requestMtu(512)) : null;

		Logger.instance.debug("connectedGatt requestMtu:" + mtuRequested);
	}

	@Override
	public void disconnect() {
		onSendFailed();
	}

	/** Connects again to the bound device. */
	@Override
	public void connect() {
		QuarolioDevice device = getDevice();
		if (device != null && device.getDevice() != null) {
			connectGatt(device.getDevice());
		}
	}

	@Override
	public boolean isConnected() {
		Boolean ready = (Boolean) this.getReadyLiveData().getValue();
		return ready == null ? false : ready.booleanValue();
	}


	/**
	 * Runs after each chunk write. A failed status calls onSendFailed without advancing
	 * sentOffset; a success adds the chunk length and either queues the next chunk or finishes the
	 * message.
	 */
	public void onWriteComplete(@NotNull BluetoothGatt gatt, @Nullable BluetoothGattCharacteristic characteristic, int status) {
		if (status != BluetoothGatt.GATT_SUCCESS) {
			onSendFailed();
			return;
		}
		if (currentChunk != null) {
			sentOffset += currentChunk.length;
		}


		if (this.pendingMessage == null) {
			Logger.instance.warn("有问题，这里不可能为空");
		}

		byte[] message = this.pendingMessage;

		// A null message counts as length 0, so a stray callback ends the message instead of
		// writing again.
		int messageLength = message != null ? message.length : 0;


		if (messageLength > sentOffset) {
			writeNextChunk();
		} else {
			Logger.instance.debug("消息发送完成，可以发送下一条消息了");
			// The next packet is requested only while a send sequence is active, and before
			// onMessageSent is called.
			if (isSending()) {
				sendNextPacket(true);
			}
			onMessageSent(gatt, characteristic, this.pendingMessage, status);


		}
	}


	/**
	 * No-response writes are the default; override this to use acknowledged writes for every chunk
	 * on both API paths.
	 */
	public int getWriteType() {
		return BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE;
	}


	/**
	 * Passes incoming notification bytes to transmit; empty payloads are dropped.
	 */
	public void onValueChanged(@NotNull BluetoothGattCharacteristic characteristic, @NotNull byte[] value) {
		Intrinsics.checkNotNullParameter(characteristic, "characteristic");
		Intrinsics.checkNotNullParameter(value, "value");

		if (value.length != 0) {
			this.transmit(value);
		}

	}

	public abstract void onSendFailed();


	/**
	 * Called on the main thread from onConnected; a device with no name is published as an empty
	 * string.
	 */
	public static final void publishDeviceName(BleGattClient client, BluetoothGatt discoveredGatt) {
		Intrinsics.checkNotNullParameter(client, "this$0");
		Intrinsics.checkNotNullParameter(discoveredGatt, "$discoveredGatt");

		MutableLiveData liveData = client.getDeviceNameLiveData();
		String name = discoveredGatt.getDevice().getName();
		liveData.setValue(name == null ? "" : name);
	}

	/**
	 * Has no members; it exists only as the static Companion instance.
	 */
	public static final class Companion {
		public Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}

	@Nullable
	public final AdvertiseCallback getAdvertiseCallback() {
		return this.advertiseCallback;
	}

	public final void setAdvertiseCallback(@Nullable AdvertiseCallback callback) {
		this.advertiseCallback = callback;
	}

	@Nullable
	public final BluetoothLeAdvertiser getAdvertiser() {
		return this.advertiser;
	}

	@Nullable
	public final BluetoothGatt getDiscoveredGatt() {
		return this.discoveredGatt;
	}

	public final void setDiscoveredGatt(@Nullable BluetoothGatt gatt) {
		this.discoveredGatt = gatt;
	}

	@Nullable
	public final BluetoothGatt getConnectedGatt() {
		return this.connectedGatt;
	}

	@Nullable
	public final BluetoothGattCharacteristic getWriteCharacteristic() {
		return this.writeCharacteristic;
	}

	public final void setWriteCharacteristic(@Nullable
											 BluetoothGattCharacteristic characteristic) {
		this.writeCharacteristic = characteristic;
	}

	/**
	 * Set from onMtuChanged, and read by writeNextChunk as the largest chunk length.
	 */
	public final int getMtuPayloadSize() {
		return this.mtuPayloadSize;
	}

	public final void setMtuPayloadSize(int size) {
		this.mtuPayloadSize = size;
	}

	public final int getReconnectAttempts() {
		return this.reconnectAttempts;
	}

	public final void setReconnectAttempts(int attempts) {
		this.reconnectAttempts = attempts;
	}

	@Nullable
	public final byte[] getCurrentChunk() {
		return this.currentChunk;
	}

	public final void setCurrentChunk(@Nullable byte[] chunk) {
		this.currentChunk = chunk;
	}

	@Nullable
	public final byte[] getPendingMessage() {
		return this.pendingMessage;
	}

	public final int getSentOffset() {
		return this.sentOffset;
	}

	public final void setSentOffset(int offset) {
		this.sentOffset = offset;
	}

	public final boolean isServicesReady() {
		return this.servicesReady;
	}

	public final void setServicesReady(boolean ready) {
		this.servicesReady = ready;
	}


	/**
	 * Gets the adapter from BleAdvParser and builds the advertising settings and data through the
	 * overridable builder methods.
	 */
	public BleGattClient() {
		super();
		BleAdvParser bleAdvParser = BleAdvParser.INSTANCE;

		this.bluetoothAdapter = bleAdvParser.getBluetoothAdapter();

		this.advertiseSettings = this.buildAdvertiseSettings();
		this.advertiseData = this.buildAdvertiseData();

	}


	@NotNull
	public AdvertiseSettings buildAdvertiseSettings() {
		// A timeout of 0 means advertising is not stopped by time.
		AdvertiseSettings settings = (new android.bluetooth.le.AdvertiseSettings.Builder()).setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_POWER).setTimeout(0).build();
		Intrinsics.checkNotNullExpressionValue(settings, "build(...)");
		return settings;
	}

	@NotNull
	public AdvertiseData buildAdvertiseData() {
		// Advertises only the local device name, with no service UUIDs or manufacturer data.
		AdvertiseData data = (new AdvertiseData.Builder()).setIncludeDeviceName(true).build();
		Intrinsics.checkNotNullExpressionValue(data, "build(...)");
		return data;
	}


	/**
	 * Sets the connection id back to 0 if it is not already 0; any exception is logged and not
	 * rethrown.
	 */
	public void resetConnection() {
		try {
			if (this.getConnectionId() != 0L) {
				this.setConnectionId(0L);
			}
		} catch (Exception e) {
			Logger.instance.e(e);
		}

	}


}

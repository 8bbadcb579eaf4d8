/*
 * Keeps one process-wide TransferEventDispatcher whose listener list is a synchronized ArrayList;
 * Companion.get creates it on first use while holding the Companion's lock.
 */
package app.device.ble;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import device.transfer.TransferEventDispatcher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lazily created singleton that keeps its listeners in a synchronized list.
 **/
public final class MessageQueueHolder extends TransferEventDispatcher {

    /**
     * Null until Companion.get or ensureInstance runs; setInstance can replace it at any time.
     */
    public static MessageQueueHolder instance;

    public MessageQueueHolder() {
        // The wrapper locks single calls only; iterating the listeners still needs a block
        // synchronized on the list.
        List synchronizedList = Collections.synchronizedList(new ArrayList<>());
        Intrinsics.checkNotNullExpressionValue(synchronizedList, "synchronizedList(...)");
        messages = synchronizedList;
    }

    public final List messages;

    public static final Companion Companion = new Companion(null);

    public static final int BUFFER_SIZE = 8;

    /**
     * Unlike Companion.get, this returns the field as is, so it yields null before the first get.
     */
    public static final MessageQueueHolder getInstance() { return instance; }

    public static final void setInstance(MessageQueueHolder messageQueueHolder) {
        MessageQueueHolder.instance = messageQueueHolder;
    }

    @Override
    public List getListeners() {
        return messages;
    }

    public static final class Companion {
        public Companion() { }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final synchronized MessageQueueHolder get() {
            MessageQueueHolder ensureInstance = ensureInstance();
            Intrinsics.checkNotNull(ensureInstance);
            return ensureInstance;
        }

        /**
         * The shared instance, the same one get creates under the Companion's lock.
         */
        public final MessageQueueHolder getInstance() {
            return get();
        }

        /**
         * Not synchronized itself; get supplies the lock around this check-then-create, so two
         * threads cannot build two instances through it.
         */
        public final MessageQueueHolder ensureInstance() {
            if (MessageQueueHolder.getInstance() == null) {
                setInstance(new MessageQueueHolder());
            }
            return MessageQueueHolder.getInstance();
        }
    }
}

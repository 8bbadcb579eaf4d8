package app.callback

import android.os.Message
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.binding.SeekbarItemBinding
import app.ded260.bridge.DeviceEventAdapter
import app.display.CompressorDisplay
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class ReverbEffectFragment {
    class SeekBarListener(
        private val binding: SeekbarItemBinding,
        private val pair: Pair<Int, Triple<Int, Int, Int>>,
        private val fragment: ReverbEffectFragment
    ) : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            //更新表现层的文本显示
            if (fromUser) {
                // Only user drags update the label; programmatic progress changes leave the text
                // as it was.
                binding.seekValueText.text =
                    CompressorDisplay.formatter.formatValue(pair.first, pair.second, progress)
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            // Reverb stays enabled only while a finger is on the bar; onStopTrackingTouch turns it
            // off again.
            fragment.setReverbEnabled(true)
            fragment.getWeakHandler()?.let { handler ->
                val message = Message.obtain().apply {
                    arg1 = pair.first
                    obj = seekBar
                    // What 222 is matched by removeMessages in onStopTrackingTouch; both must
                    // change together.
                    what = 222
                }
                // The message carries the parameter id in arg1 and the bar in obj, and runs about
                // 10 ms after touch down. Nothing is sent when the handler is null.
                handler.sendMessageDelayed(message, 10)
            }
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            fragment.setReverbEnabled(false)
            // Cancel the pending message before writing the final value, so a delayed message
            // queued at touch start cannot arrive after the stop and act on the seek bar again.
            fragment.getWeakHandler()?.removeMessages(222)
            //更新业务层的值
            applySeekValueFromMsg(fragment, pair.first, seekBar!!.progress)
            SensorsDataAutoTrackHelper.trackViewOnClick(seekBar)
        }
    }

    class OwnerFactoryProvider(
        private val fragment: Fragment,
        private val owner: Lazy<ViewModelStoreOwner>
    ) : () -> ViewModelProvider.Factory {
        override fun invoke(): ViewModelProvider.Factory {
            // The owner is resolved lazily on each call, so the store owner is not created before
            // the first ViewModel request.
            val storeOwner = (owner.value as androidx.lifecycle.ViewModelStoreOwner)
            val factory = storeOwner as? HasDefaultViewModelProviderFactory
            // Owners that provide no default factory fall back to the fragment's own factory.
            return factory?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
        }
    }

    class FragmentProvider(
        private val fragment: Fragment
    ) : () -> Fragment {
        override fun invoke(): Fragment {
            return fragment
        }
    }

    class StoreOwnerProvider(
        private val ownerProducer: () -> ViewModelStoreOwner
    ) : () -> ViewModelStoreOwner {
        override fun invoke(): ViewModelStoreOwner {
            return ownerProducer()
        }
    }

    class StoreProvider(
        private val owner: Lazy<ViewModelStoreOwner>
    ) : () -> ViewModelStore {
        override fun invoke(): ViewModelStore {
            return (owner.value as androidx.lifecycle.ViewModelStoreOwner).viewModelStore
        }
    }

    class ExtrasProvider(
        private val extrasProducer: (() -> CreationExtras)?,
        private val owner: Lazy<ViewModelStoreOwner>
    ) : () -> CreationExtras {
        override fun invoke(): CreationExtras {
            // Prefer the explicit producer, then the owner's defaults
            extrasProducer?.invoke()?.let { return it }
            val storeOwner = (owner.value as androidx.lifecycle.ViewModelStoreOwner)
            val factory = storeOwner as? HasDefaultViewModelProviderFactory
            // Owners without a default factory contribute no extras, so creation gets
            // CreationExtras.Empty.
            return if (factory != null) factory.defaultViewModelCreationExtras else CreationExtras.Empty
        }
    }

    class FallbackFactoryProvider(
        private val fragment: Fragment,
        private val owner: Lazy<ViewModelStoreOwner>
    ) : () -> ViewModelProvider.Factory {
        override fun invoke(): ViewModelProvider.Factory {
            val storeOwner = (owner.value as androidx.lifecycle.ViewModelStoreOwner)
            val factory = storeOwner as? HasDefaultViewModelProviderFactory
            return factory?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
        }
    }

    class HostFragmentProvider(
        private val fragment: Fragment
    ) : () -> Fragment {
        override fun invoke(): Fragment {
            return fragment
        }
    }

    class HostStoreOwnerProvider(
        private val ownerProducer: () -> ViewModelStoreOwner
    ) : () -> ViewModelStoreOwner {
        override fun invoke(): ViewModelStoreOwner {
            return ownerProducer()
        }
    }

    class HostStoreProvider(
        private val owner: Lazy<ViewModelStoreOwner>
    ) : () -> ViewModelStore {
        override fun invoke(): ViewModelStore {
            return (owner.value as androidx.lifecycle.ViewModelStoreOwner).viewModelStore
        }
    }

    class HostExtrasProvider(
        private val extrasProducer: (() -> CreationExtras)?,
        private val owner: Lazy<ViewModelStoreOwner>
    ) : () -> CreationExtras {
        override fun invoke(): CreationExtras {
            // Prefer the explicit producer, then the owner's defaults
            extrasProducer?.invoke()?.let { return it }
            val storeOwner = (owner.value as androidx.lifecycle.ViewModelStoreOwner)
            val factory = storeOwner as? HasDefaultViewModelProviderFactory
            return if (factory != null) factory.defaultViewModelCreationExtras else CreationExtras.Empty
        }
    }

    class ViewModelHolder : DeviceEventAdapter()
}

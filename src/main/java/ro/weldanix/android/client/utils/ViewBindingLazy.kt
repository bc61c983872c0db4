/*
 * Lazily builds a fragment's view binding by calling the binding class's static
 * inflate(LayoutInflater) through reflection, and drops it when the fragment's view lifecycle
 * reaches ON_DESTROY. Reading value again after that inflates a fresh binding for the current
 * view.
 */
package ro.weldanix.android.client.utils

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method

/**
 * Creates the view binding on first access and clears it
 * when the fragment's view is destroyed.
 */
class ViewBindingLazy<VB : ViewBinding>(
    private val clazz: Class<VB>,
    private val fragment: Fragment
) : Lazy<VB> {

    /**
     * Null until first access and again after the view is destroyed, which is what isInitialized
     * reports.
     */
    private var binding: VB? = null

    private val inflateMethod by lazy(LazyThreadSafetyMode.NONE) {
        // Looked up once per instance. Invoking it with a null receiver works only because inflate
        // is static.
        clazz.getMethod("inflate", LayoutInflater::class.java)
    }

    override val value: VB
        get() {
            if (binding == null) {
                // Registered on the view lifecycle that is current at inflation time, so each new
                // view gets its own cleanup observer, which removes itself.
                fragment.viewLifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {
                    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                    fun onDestroy() {
                        binding = null
                        fragment.viewLifecycleOwner.lifecycle.removeObserver(this)
                    }
                })
                @Suppress("UNCHECKED_CAST")
                binding = inflateMethod.invoke(null, fragment.layoutInflater) as VB
            }
            return binding ?: throw IllegalStateException("View is destroyed")
        }

    override fun isInitialized() = binding != null
}

package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * [ViewModelProvider.Factory] that creates view models with the given [initializers].
 *
 * The last initializer whose model class equals the requested class is used. An
 * [IllegalArgumentException] is thrown when none matches or it returns no [ViewModel].
 */
class InitializerViewModelFactory(
        vararg initializers: ViewModelInitializer<*>
) : ViewModelProvider.Factory {

    val initializers = initializers
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {

        var initializer: ViewModel? = null

        // Every match overwrites the previous one, so the last listed wins, though each matching
        // initializer still runs.
        initializers.forEach {
            // Classes must be equal; a subclass does not match.
            if (it.modelClass == modelClass) {
                // A non-ViewModel result becomes null and discards any earlier match.
                initializer = it.initializer(extras) as? ViewModel
            }
        }

        if (initializer == null)
            throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")

        return  initializer as T

    }

}

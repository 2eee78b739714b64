package app.viewmodel

import androidx.lifecycle.ViewModel

/**
 * Pairs a view model class with the function that creates it
 */
class ViewModelInitializer<T : ViewModel>(val modelClass: Class<T>, val initializer: (CreationExtras) -> T)

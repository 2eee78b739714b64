package loading

/**
 * State of a repository load, posted as LiveData: Idle before any load and after a clear, Loading
 * while a request runs, Success once the rows are stored, Error with the text to show.
 */
sealed class LoadState {
    object Idle : LoadState()
    object Loading : LoadState()
    object Success : LoadState()
    class Error(val text: String) : LoadState()
}

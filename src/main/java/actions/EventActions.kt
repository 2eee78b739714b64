package actions

/**
 * Clicks of the event create/edit screens, called by their bindings: onEditClick opens the date
 * picker, onPhotoClick picks the image, onNameLabelClick goes on with the entered event.
 */
interface EventActions {
    fun onNameLabelClick()
    fun onEditClick()
    fun onPhotoClick()
}

/*
 * Bundles a widget with its flag and choice lists; all three are mutable and start null.
 */
package app.model

import com.garroro.datalayer.db.dto.RSVPWidgetChoice
import com.garroro.datalayer.db.dto.RSVPWidgetFlag
import com.garroro.datalayer.db.dto.RSVPWidgetOnly

class RsvpWidget {
    var widget: RSVPWidgetOnly? = null
    var flags: List<RSVPWidgetFlag>? = null
    var choices: List<RSVPWidgetChoice>? = null
}

/*
 * Each call adds the id to the adapter's selectedIds if absent or removes it if present, then has
 * the adapter rebind the row at position to show the new state.
 */
package com.garroro.android.ui.adapter.login

class WizardSectionToggle(
    private val adapter: WizardSectionsAdapter
): (Int, Int) -> Unit {
    override fun invoke(widgetTemplateItemId: Int, position: Int) {
        if (adapter.selectedIds.contains(widgetTemplateItemId)) {
            adapter.selectedIds.remove(widgetTemplateItemId)
        } else {
            adapter.selectedIds.add(widgetTemplateItemId)
        }

        adapter.notifyItemChanged(position)
    }
}

package app.diff

import androidx.recyclerview.widget.DiffUtil
import app.model.Country

/**
 * Countries are keyed by shortName. A longName change under the same shortName rebinds the row
 * instead of replacing it.
 */
class CountryDiffCallback(val oldData: List<Country>, val newData: List<Country>) :
    DiffUtil.Callback() {
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return (oldData[oldItemPosition].longName == newData[newItemPosition].longName)
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return (oldData[oldItemPosition].shortName == newData[newItemPosition].shortName)
    }

    override fun getNewListSize(): Int = newData.size

    override fun getOldListSize(): Int = oldData.size
}

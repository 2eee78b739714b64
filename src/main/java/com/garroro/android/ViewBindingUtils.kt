/*
 * Collects small static helpers, callable from Java as plain static methods through @JvmStatic:
 * binding inflation, font descriptor creation, string joining and a flag read.
 */
package com.garroro.android

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import flags.store.FlagStore

/**
 * Shared helpers for binding inflation, font descriptors, string building and flag reads.
 */
object ViewBindingUtils {

    /**
     * Inflates a DataBinding for the given layoutId.
     */
    @JvmStatic
    fun inflateBinding(contextView: ViewGroup, layoutId: Int, parent: ViewGroup?, attachToParent: Boolean, bindingComponent: DataBindingComponent?, tag: String): ViewDataBinding =
        DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(contextView.context), layoutId, parent, attachToParent, bindingComponent)

    /**
     * Builds the descriptor stored in FontRegistry.fontsByName from the asset path and the number
     * only.
     */
    @JvmStatic
    fun createDescriptor(key: String, tag: String, fontName: String, displayNameRes: Int): AppyFont = AppyFont(fontName, displayNameRes)

    @JvmStatic
    @Suppress
    fun concat(p1: String, p2: String): String = p1 + p2

    /**
     * Appends to the given builder, changing it, then returns its whole text: builder "a", 3 and
     * "x" give "a3x".
     */
    @JvmStatic
    @Suppress
    fun appendAll(builder: StringBuilder, p4: Int, stringPart: String): String = builder.append(p4).append(stringPart).toString()

    @JvmStatic
    @Suppress
    fun newBuilder(p1: String, p2: String): StringBuilder = StringBuilder().append(p1).append(p2)

    /**
     * Returns FlagStore.getFlag for the flag number.
     */
    @JvmStatic
    @Suppress
    fun readBoolean(input: FlagStore, flag: Int, tag: String): Boolean = input.getFlag(flag)
}

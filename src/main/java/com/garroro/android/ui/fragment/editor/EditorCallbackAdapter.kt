package com.garroro.android.ui.fragment.editor

import android.util.Log

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.github.chrisbanes.photoview.OnScaleChangedListener as SaveRequestListener
import com.garroro.android.repo.KeyPeopleRepository
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task

import app.databinding.KeyPeopleBinding

import java.io.File

/** Shared callback; each interface method interprets [target] as the object it was created for. */
class EditorCallbackAdapter(val target: Any) : SaveRequestListener, OnSuccessListener<Any?>,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * The spinner is hidden right away, not when the reload finishes.
     */
    override fun onRefresh() {
        val binding = target as KeyPeopleBinding
        binding.refreshLayout.isRefreshing = false
        KeyPeopleRepository.loadFromNet()
    }

    /**
     * The flag is set first so it is already true when showSaveAction runs.
     */
    override fun onScaleChange(scaleFactor: Float, focusX: Float, focusY: Float) {
        val fragment = target as EditKeyPersonFragment
        fragment.imageChanged = true
        fragment.showSaveAction()
    }

    /**
     * target must be a one-argument function; any other target fails with ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(o: Any?) = (target as (Any?) -> Unit).invoke(o)
}

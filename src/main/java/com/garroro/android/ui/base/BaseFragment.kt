/*
 * Base class for fragments hosted by a BaseActivity. It keeps its own reference to that activity
 * from onAttach until onDetach. In onCreateView it sets up the activity's toolbar and adds itself
 * to the activity's pendingActions, and onDestroy removes it again. From onStart to onStop it sits
 * in the activity's dataLoadListeners, and it gets onBaseActivityReady right away if data is
 * already loaded. On resume it records its class name in Crashlytics.
 */
package com.garroro.android.ui.base

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.garroro.android.R
import com.garroro.android.ui.adapter.dashboard.RSVPAddPlusOneFragment
import com.garroro.android.ui.fragment.CameraFragment
import listeners.DataLoadListener

abstract class BaseFragment : CameraFragment(), DataLoadListener {

    companion object {

        /**
         * The fade-in and fade-out pair repeated twice, giving four animation resources.
         */
        @JvmField
        val fadeAnimations = intArrayOf(
            R.anim.fade_in,
            R.anim.fade_out,
            R.anim.fade_in,
            R.anim.fade_out
        )

    }

    /**
     * The last view passed to updateImageVisibility, kept so that later calls with no argument
     * still toggle it.
     */
    @JvmField
    var imageView: View? = null

    /**
     * Null by default; onCreateView passes whatever this returns to setToolbarBackground.
     */
    open fun getToolbarBackground(): Int? {
        return null
    }

    open fun getActionClickListener(): View.OnClickListener? {
        return null
    }

    /**
     * Set in onAttach only when the context is an Activity and cleared at the end of onDetach;
     * getBaseActivity prefers it over activity.
     */
    @JvmField
    var attachedActivity: Activity? = null

    /**
     * No-op by default; onStart calls it with flag 0 when the activity's data is already ready.
     */
    override fun onBaseActivityReady(activity: BaseActivity, flag:Int) {
    }

    /**
     * A null argument keeps the stored view. The view is shown only when isRatingEligible returns
     * true, so a missing activity hides it.
     */
    fun updateImageVisibility(imageView: AppCompatImageView? = null) {

        if (imageView != null) {
            this.imageView = imageView
        }

        val isEligible = getBaseActivity()?.isRatingEligible() == true

        if (isEligible) {
            this.imageView?.visibility = View.VISIBLE
        } else {
            this.imageView?.visibility = View.GONE
        }


    }

    /** The same activity as getBaseActivity(), for callers that read it as a property. */
    val baseActivity: BaseActivity?
        @JvmName("baseActivityOrNull") get() = getBaseActivity()

    /**
     * Casts the cached or current activity; a host that is not a BaseActivity throws
     * ClassCastException, and no host gives null.
     */
    fun getBaseActivity(): BaseActivity? {

        return if (attachedActivity != null) {
            attachedActivity as BaseActivity?
        } else {
            activity as BaseActivity?
        }

    }

    /**
     * Final, so subclasses cannot skip caching the activity.
     */
    final override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Activity) {
            this.attachedActivity = context
        }
    }

    /**
     * True only for RSVPAddPlusOneFragment instances unless overridden.
     */
    open fun isPlusOneFragment(): Boolean {
        return this is RSVPAddPlusOneFragment
    }

    fun resetToolbar() {
        getBaseActivity()?.setToolbarRightIcon(null, null)
        getBaseActivity()?.setToolbarClickListener(null)
    }

    fun showSaveAction() {
        getBaseActivity()?.setToolbarRightIcon(context?.getString(R.string.save), R.drawable.ic_save)
        getBaseActivity()?.setToolbarClickListener(getActionClickListener())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        getBaseActivity()?.setToolbarBackground(getToolbarBackground())

        // Both branches clear the right icon; only non-plus-one fragments get the action listener.
        if (isPlusOneFragment()) {
            getBaseActivity()?.setToolbarRightIcon(null, null)
            getBaseActivity()?.setToolbarClickListener(null)
        } else {
            getBaseActivity()?.setToolbarRightIcon(null, null)
            getBaseActivity()?.setToolbarClickListener(getActionClickListener())
        }

        getBaseActivity()?.pendingActions?.add(this)

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        val activity = getBaseActivity()
        activity?.let {
            val pendingActions = it.pendingActions
            if (pendingActions.contains(this)) {
                pendingActions.remove(this)
            }
        }
        super.onDestroy()
    }

    /**
     * Final; listener cleanup runs before attachedActivity is cleared because getBaseActivity
     * still needs it here.
     */
    final override fun onDetach() {
        getBaseActivity()?.let {
            val dataLoadListeners = it.dataLoadListeners
            if (dataLoadListeners.contains(this)) {
                dataLoadListeners.remove(this)
            }
        }
        super.onDetach()
        this.attachedActivity = null
    }

    override fun onResume() {
        super.onResume()

        // Uses the same key as NavDestinationListener, so the last writer of either wins.
        FirebaseCrashlytics.getInstance().setCustomKey("KEY_LAST_FRAGMENT", javaClass.simpleName)
    }

    /**
     * The contains check keeps the fragment from being registered twice; the immediate callback
     * covers a fragment that starts after the data has already loaded.
     */
    final override fun onStart() {
        getBaseActivity()?.let {

            val dataLoadListeners = it.dataLoadListeners
            if (!dataLoadListeners.contains(this)) {
                dataLoadListeners.add(this)
            }
            if (it.isDataReady()) {
                onBaseActivityReady(it, 0)
            }
        }
        super.onStart()
    }

    override fun onStop() {
        getBaseActivity()?.let {
            val dataLoadListeners = it.dataLoadListeners
            if (dataLoadListeners.contains(this)) {
                dataLoadListeners.remove(this)
            }
        }
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val a =
            getBaseActivity()!!.theme.obtainStyledAttributes(
                intArrayOf(android.R.attr.actionBarSize)
            )
        a.recycle()
    }

    final override fun toString(): String {
        return javaClass.simpleName
    }
}

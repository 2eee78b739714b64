package com.garroro.android.ui.fragment.editor

import android.content.Context
import android.content.pm.ApplicationInfo
import android.util.JsonReader
import android.util.Log
import com.google.android.gms.tasks.OnFailureListener
import java.io.IOException
import java.io.StringWriter
import java.nio.charset.Charset

/**
 * mode is not read: every failure is only logged, whichever caller built this listener.
 */
internal class ServiceCallbacks(mode: Int) : OnFailureListener
{
    val mode: Int


    init
    {
        this.mode = mode
    }


    override fun onFailure(exception: Exception)
    {
        // Failures are only logged under the tag "PlacesAPI" and are not rethrown.
        Log.i("PlacesAPI", "Failure: " + exception.message)
    }

}

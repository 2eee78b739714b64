package com.garroro.android.ui.fragment.editor

import android.content.Context
import android.content.pm.ApplicationInfo
import android.util.JsonReader
import android.util.Log
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.components.ComponentRegistrar
import deferred.LazyValue
import deferred.ValueSource
import json.JsonAdapterHolder
import listeners.ListenerHolder
import registry.RegistrarHost
import reports.Report
import transform.PayloadTransform
import versions.ContextVersionReader
import java.io.IOException
import java.io.StringWriter
import java.nio.charset.Charset

/**
 * mode changes only parse(): 5 reads an entry and any other value reads a value.
 */
internal class ServiceCallbacks(mode: Int) : OnFailureListener, RegistrarHost.Callback, ListenerHolder.ListCallback,
    PayloadTransform, LazyValue.Handler, JsonAdapterHolder.JsonCallback, ContextVersionReader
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

    override fun collectComponents(component: ComponentRegistrar): List<*>
    {
        return component.components;
    }

    override fun parse(reader: JsonReader): Any?
    {
        return when (this.mode)
        {
            5 -> JsonAdapterHolder.readEntry(reader)
            else -> JsonAdapterHolder.readValue(reader)
        }
    }

    override fun readVersion(context: Context): String
    {
        val info: ApplicationInfo? = context.applicationInfo
        if (info != null)
            // The target SDK is returned as a decimal string, for example "34". A null
            // applicationInfo gives an empty string.
            return info.targetSdkVersion.toString()
        else
            return ""
    }

    override fun handle(source: ValueSource)
    {
    }

    override fun apply(payload: Any?): Any?
    {
        // payload must be a Report. Null or any other type throws here.
        val data = payload as Report

        val sw = StringWriter()
        // An IOException during encoding is swallowed, and whatever was written so far is
        // returned, possibly partial or empty.
        try
        {
            JsonAdapterHolder.encoder.encode(data, sw)
        } catch (e: IOException)
        {
            // ignore
        }
        // The JSON text is returned as UTF-8 bytes.
        return sw.toString().toByteArray(Charset.forName("UTF-8"))
    }
}

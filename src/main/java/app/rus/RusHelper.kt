/*
 * Loads an XML config by picking the highest-versioned copy among a content provider row, a local
 * file in device-protected storage and a bundled asset. It hands that copy to a RusData listener
 * when its version beats the listener's. Construction links the helper into the listener and runs
 * the first check, and the inner receiver reruns it when an update broadcast names this config.
 * checkUpdate is synchronized on the helper, so the startup check and broadcast-driven checks do
 * not interleave.
 */
package app.rus

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.util.Xml
import org.xmlpull.v1.XmlPullParser
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.StringReader
import java.nio.charset.StandardCharsets

open class RusHelper(var context: Context?, var listener:RusData) {
    private val RUS_URI: Uri = Uri.parse("content://com.oplus.romupdate.provider.db/update_list")
    private val FILTER_NAME: String = "app_ick_service_rus_config"
    private val DEFAULT_XML_PATH: String = "rus.default/$FILTER_NAME"
    private var xmlFilePath: String = ""


    var receiver: RusUpdateReceiver

    init {
        // With no context the path stays empty, and File("").exists() is false, so local reads
        // find nothing.
        xmlFilePath = if (context != null) {
            context!!.createDeviceProtectedStorageContext().filesDir.absolutePath + File.separator + FILTER_NAME
        } else {
            ""
        }

        // Must run before checkUpdate, because RusData.parseRusXml reads the version through
        // helper and throws when helper is null.
        listener.helper = this

        receiver = RusUpdateReceiver()
        checkUpdate(null)
    }

    /**
     * Scans for the first version element and parses its text as a Long; blank input, non-numeric
     * text, a parser failure or no such element all give -1. For example,
     * "<c><version>7</version></c>" returns 7.
     */
    fun parseVersion(xml: String): Long {
        if (xml.trim().isEmpty()) {
            return -1L
        }
        val permReader = StringReader(xml)
        var version = -1L
        try {
            val parser = Xml.newPullParser()
            parser.setInput(permReader)
            var type = parser.eventType
            while (type != XmlPullParser.END_DOCUMENT) {
                if (type == XmlPullParser.START_TAG) {
                    if ("version" == parser.name) {
                        val text = parser.nextText()
                        try {
                            version = text.toLong()
                        } catch (oops: Exception) {
                            logEvent("RusHelper",
                                "getRuxXmlVersion text.toLong error, text:" + text
                            )
                        }
                        break
                    }
                }
                type = parser.next()
            }
        } catch (e: Exception) {
            logEvent("Got execption parsing permissions.", e.toString())
            version = -1L
        } finally {
            try {
                permReader.close()
            } catch (oops: IOException) {
                logEvent("Got execption close permReader.", oops.toString())
            }
        }
        return version
    }

    /**
     * Reads the version and xml columns of the provider row filtered by FILTER_NAME, using only
     * the first row. Returns null when there is no row or no context, or when the query throws.
     */
    private fun readProviderXml(): String? {
        val rusXml: String?
        var cursor: Cursor? = null
        var xmlStr: String? = null
        try {
            cursor = context?.contentResolver?.query(
                RUS_URI, arrayOf("version", "xml"),
                "filtername=\"$FILTER_NAME\"", null, null
            )
            if (cursor != null && cursor.count > 0) {
                val versionInt = cursor.getColumnIndex("version")
                val xml = cursor.getColumnIndex("xml")
                cursor.moveToNext()
                val rusXmlVersion = cursor.getString(versionInt)
                xmlStr = cursor.getString(xml)
                logEvent("RusHelper",
                    "rus config version: " + rusXmlVersion
                )
            }
        } catch (e: Exception) {
            logEvent("RusHelper",
                "get xml from provider, e:" + e
            )
        } finally {
            cursor?.close()
            rusXml = xmlStr
        }
        return rusXml
    }

    /**
     * Example: with asset 3, provider 5 and local 4, local loses; asset 3 is not above provider 5,
     * so the provider XML is written locally and returned. Ties favour local, then provider.
     */
    private fun readRusXml(): String {
        val rusProviderXml = readProviderXml() ?: ""
        var rusLocalXml = ""
        val providerVersion = parseVersion(rusProviderXml)
        if (!File(xmlFilePath).exists() && providerVersion <= -1L) {
            //no local file and no valid provider xml, read the default asset
            return readDefaultAsset()
        }
        if (File(xmlFilePath).exists()) {
            try {
                FileInputStream(xmlFilePath).use { inputStream ->
                    rusLocalXml = readStream(inputStream)
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        val localVersion = parseVersion(rusLocalXml)
        val rusDefaultXml = readDefaultAsset()
        val defaultVersion = parseVersion(rusDefaultXml)

        // Local wins when no other copy is newer, including when all three versions are -1.
        if (defaultVersion <= localVersion && providerVersion <= localVersion) {
            return rusLocalXml
        }
        // Reached only when the provider or asset copy is newer than local; a tie between those
        // two picks the provider.
        if (defaultVersion > providerVersion) {
            writeXmlFile(rusDefaultXml)
            return rusDefaultXml
        }
        writeXmlFile(rusProviderXml)
        return rusProviderXml
    }

    private fun readDefaultAsset(): String {
        try {
            val assets = context?.assets
            if (assets == null) {
                logEvent("RusHelper", "readRusDefaultAssertXml assert is null!")
                return ""
            }
            assets.open(DEFAULT_XML_PATH).use { input ->
                return readStream(input)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * The buffer is sized from available(), and reads repeat until read returns 0 or -1, decoding
     * each chunk as UTF-8. An IOException keeps the text read so far.
     */
    private fun readStream(input: InputStream): String {
        val builder = StringBuilder()
        try {
            val buffer = ByteArray(input.available())
            var length = input.read(buffer)
            while (length > 0) {
                builder.append(String(buffer, 0, length, StandardCharsets.UTF_8))
                length = input.read(buffer)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return builder.toString()
    }

    /**
     * A null xml means reading and choosing among the stored copies. The listener is updated only
     * when the chosen XML's version exceeds its own, so equal or older versions are ignored.
     */
    fun checkUpdate(xml: String?) {
        synchronized(this) {
            val rusXml = xml ?: readRusXml()
            if (listener.version < parseVersion(rusXml)) {
                listener.parseRusXml(rusXml)
            }
        }
    }

    private fun writeXmlFile(xml: String) {
        val file = File(xmlFilePath)
        // Deletes any existing file before writing the UTF-8 bytes; a write failure is only
        // printed.
        if (file.exists()) {
            file.delete()
        }
        try {
            FileOutputStream(file).use { out -> out.write(xml.toByteArray(StandardCharsets.UTF_8)) }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * The base body throws NullPointerException, so logging works only through an override of this
     * method.
     */
    open fun logEvent(tag: String, message: String) {
        throw NullPointerException()
    }


    /**
     * Reacts only to the update-success action whose filter list contains FILTER_NAME. It writes
     * the newer provider XML locally, then applies it; any exception is logged instead of escaping
     * onReceive.
     */
    inner class RusUpdateReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            try {
                if ("oplus.intent.action.ROM_UPDATE_CONFIG_SUCCESS" == intent?.action) {
                    val filters = intent?.getStringArrayListExtra("ROM_UPDATE_CONFIG_LIST")
                    if (filters != null && filters.contains(FILTER_NAME)) {
                        logEvent("RusHelper", "rus ick update action")
                        val rusXml = readProviderXml()
                        if (rusXml != null) {
                            val rusVersion = parseVersion(rusXml)
                            if (rusVersion > listener.version) {
                                writeXmlFile(rusXml)
                                checkUpdate(rusXml)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                logEvent("RusHelper",
                    "the method gets an exception that is " + e.message
                )
            }
        }
    }
}

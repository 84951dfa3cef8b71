/*
 * Lazily binds to the log core service in the com.oplus.olc package and forwards calls to it. The
 * single instance is built in a holder object and reached through manager. invokeLogCore binds on
 * first use, or again after a disconnect has cleared the reference. It then blocks for up to 1500
 * ms on a latch that onServiceConnected releases, and returns null if the binder still has not
 * arrived.
 */
package logcore

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.util.Log
import com.oplus.interconnectcollectkit.ickapp.ICKApplication
import com.oplus.olc.IOplusLogCore
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class LogCoreManager {

    private var application: Application? = null

    private var connectedLatch: CountDownLatch? = null

    /**
     * Volatile because the connection callbacks write this reference while caller threads read it.
     */
    @Volatile
    private var logCoreService: IOplusLogCore? = null

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            logCoreService = IOplusLogCore.Stub.asInterface(binder)
            Log.i("[ICKApp]$TAG", "onServiceConnected, mOlcServiceInterface:$logCoreService")
            connectedLatch?.countDown()
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            // Clearing the reference makes the next invokeLogCore call bind again.
            logCoreService = null
            Log.i("[ICKApp]$TAG", "onServiceDisconnected")
        }
    }

    companion object {

        private const val TAG = "LogCoreManagerHelp"

        val manager = SingletonHolder.helper
    }

    private constructor()

    private object SingletonHolder {
        val helper = LogCoreManager()

    }

    fun invokeLogCore(time: Long, type: Int, endTime: Long, data: String?): Int? {
        if (logCoreService == null) {
            doBindLogcoreService()
        }
        // A null result covers both a failed bind and a connection that did not arrive within the
        // wait.
        return if (logCoreService == null) null else {
            logCoreService?.I(time, type, endTime, data)
        }
    }

    // Synchronized so that a second caller waits for the first bind instead of replacing its latch.
    @Synchronized
    private fun doBindLogcoreService() {
        // Checked again under the lock, so a caller that waited behind a successful bind returns
        // without binding a second time.
        if (logCoreService == null) {
            application = ICKApplication.getInstance()
            connectedLatch = CountDownLatch(1) //初始化计数为1,等待是0
            val intent = Intent("oplus.intent.action.LOG_CORE")
            intent.`package` = "com.oplus.olc"
            val cxt = application
            if (cxt != null) {
                cxt.bindService(intent, connection, Context.BIND_AUTO_CREATE)
            } else {
                Log.w("[ICKApp]$TAG", "doBindLogcoreService cxt is null")
            }
            try {
                // A timeout returns false and is not treated as an error; callers find out through
                // the still-null service reference.
                connectedLatch!!.await(1500, TimeUnit.MILLISECONDS)
            } catch (e: InterruptedException) {
                e.printStackTrace()
                // Restores the interrupt flag so the caller's thread still sees the interruption.
                Thread.currentThread().interrupt()
            }
        }
    }

}

/*
 * Runs as a started, unbound service that listens on the local broadcast bus for
 * "CHECK_TOKEN_EXPIRE_STATUS". It answers either by exchanging the stored refresh token or by
 * logging the user out. The receiver is registered in onStartCommand and removed in onDestroy.
 * Decisions read shared state from KeyStoreManager and LocalStorage, and network work runs on an
 * IO scope tied to the service's lifetime.
 */
package io.tordazo.service.api

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.IBinder
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import dagger.hilt.android.AndroidEntryPoint
import io.tordazo.data.Result
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.network.handler.Logout
import io.tordazo.service.user.UserService
import io.tordazo.utils.BroadcastManager
import io.tordazo.utils.KeyStoreManager
import javax.inject.Inject
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

@AndroidEntryPoint
class TokenBackgroundService: Hilt_TokenBackgroundService() {
    @Inject
    lateinit var localStorage: LocalStorage
    @Inject
    lateinit var userService: UserService

    /**
     * A SupervisorJob keeps one failed exchange or logout coroutine from cancelling the scope for
     * later broadcasts. onDestroy cancels it, which also abandons any exchange still in flight.
     */
    private val job: CompletableJob = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.IO + job)
    /**
     * Created on first start and then reused, so registration and unregistration go through the
     * same manager.
     */
    private var broadcastManager: LocalBroadcastManager? = null


    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int{
        if (broadcastManager == null)
            broadcastManager = LocalBroadcastManager.getInstance(this)

        val intentFilter = IntentFilter().apply {
            addAction("CHECK_TOKEN_EXPIRE_STATUS")
        }
        // Each start runs this method, so unregistering first keeps a single registration when the
        // service is started again.
        broadcastManager?.unregisterReceiver(receiver)
        broadcastManager?.registerReceiver(receiver, intentFilter)
        // START_STICKY asks the system to recreate the service after it is killed and to call this
        // method again with a null intent, which registers the receiver again.
        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder?  = null

    override fun onDestroy() {
        broadcastManager?.unregisterReceiver(receiver)
        job.cancel()
        super.onDestroy()
    }

    private val receiver = object: BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when(intent?.action){
                "CHECK_TOKEN_EXPIRE_STATUS" -> {
                    // A refresh is only tried when no exchange is already running and the stored
                    // token has expired. While an exchange runs, a 401 is left to it.
                    if(!KeyStoreManager.isExchangingToken && KeyStoreManager.isTokenExpire(localStorage)){
                        val (needExchange, refreshToken) = KeyStoreManager.needRefreshToken(localStorage)
                        if (needExchange){
                            exchangeToken(refreshToken)
                        }else{
                            logout()
                        }
                    }else if(!KeyStoreManager.isExchangingToken){
                        logout()
				    }
                }
            }
        }
    }

    private fun logout(){
        scope.launch {
            Logout().execute(false)
        }
    }

    fun exchangeToken(refreshToken: String){
        scope.launch {
            val response = userService.exchangeToken(refreshToken)
            // On failure the user is logged out: the exchange flag stays set, so no later 401
            // would log out or exchange.
            if(response is Result.Success){
                // this@TokenBackgroundService supplies the Context, because plain this inside
                // launch refers to the CoroutineScope.
                BroadcastManager.sendNotifyTokenChange(this@TokenBackgroundService)
            }else{
                Logout().execute(false)
            }
        }
    }


}

/*
 * Holds the app's shared Retrofit instance and the suspend helpers that call the server with it.
 * Every request passes through one OkHttp client that adds the device language as a header. Each
 * helper first checks for an active network, then sends the call through
 * NetworkUtils.processCallApi, and acts only when the result has the expected response type. The
 * update check uses the supported version to choose one of two paths: it downloads and installs an
 * APK through WorkManager, or it uses Play in-app update, with the store listing as the fallback.
 */
package io.tordazo.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import androidx.core.net.toUri
import androidx.lifecycle.LifecycleOwner
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import io.tordazo.R
import io.tordazo.TordaZoApplication
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.data.remote.getMoshi
import io.tordazo.extensions.makeGone
import io.tordazo.extensions.makeInVisible
import io.tordazo.extensions.makeVisible
import io.tordazo.model.response.MobileAffiliateInfo
import io.tordazo.network.NetworkUtils
import io.tordazo.network.model.settings.SupportedVersionResponse
import io.tordazo.service.api.AdminApi
import io.tordazo.service.api.AuthApi
import io.tordazo.service.api.LogoutApi
import io.tordazo.service.api.QuestApi
import io.tordazo.ui.custom.DialogMultipleAction
import io.tordazo.ui.custom.LoadingDialog
import io.tordazo.ui.custom.TordaZoDialogFragment
import io.tordazo.utils.downloadmanager.FileDownloadWorker
import io.tordazo.utils.downloadmanager.FileDownloading
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Singleton object, so the Retrofit instance and its HTTP client are built once, on first access,
 * and then shared by every helper.
 */
object ApiUtils {

    /**
     * The base URL comes from the tordazo.server system property when it is set, with api/
     * appended. Retrofit rejects a base URL that does not end in a slash, so the property value
     * must itself end in one.
     */
    val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(System.getProperty("tordazo.server")?.plus("api/") ?: "https://prd.app.example/api/")
        .client(provideHttpClient())
        .addConverterFactory(MoshiConverterFactory.create(getMoshi()))
        .build()


    /**
     * Builds the one client used by all API interfaces, with 60-second read, write and connect
     * timeouts.
     */
    private fun provideHttpClient(): OkHttpClient {
        val okHttpClient = OkHttpClient.Builder()
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .connectTimeout(60, TimeUnit.SECONDS)

        // Copies each outgoing request and adds the language code of the default locale, for
        // example en for an en_US device.
        val interceptor = Interceptor { chain ->
            val request = chain.request()
            val builder = request.newBuilder()
            // ISO code of the current device language
            val acceptLanguage = Locale.getDefault().language
            // addHeader appends rather than replaces, so a request that already carries
            // Accept-Language ends up with both values.
            builder.addHeader("Accept-Language", acceptLanguage)
            chain.proceed(builder.build())
        }
        // Added as a network interceptor, so it runs on real network calls and is skipped for
        // responses served from cache.
        okHttpClient.addNetworkInterceptor(interceptor)

        return okHttpClient.build()
    }

    /**
     * Fire-and-forget logout: the result of processCallApi is discarded. Nothing happens when the
     * application context is unavailable.
     */
    suspend fun logoutFromAppServer(localStorage: LocalStorage) {
        val context = TordaZoApplication.applicationContext() ?: return
        val service = ApiUtils.retrofit.create(LogoutApi::class.java)
        // The authorization header is read from localStorage on each call, not cached here.
        NetworkUtils.processCallApi({
            service.logout(KeyStoreManager.getAuthorization(localStorage))
        }, isNetworkConnected = isNetworkConnected(context))
    }

    /**
     * Reports to the server that the quest result has been seen. It returns silently if either the
     * context or the local storage cannot be obtained.
     */
    suspend fun seenQuestResult() {
        val context = TordaZoApplication.applicationContext() ?: return
        val localStorage = Utils.getLocalStorage(context) ?: return
        val service = ApiUtils.retrofit.create(QuestApi::class.java)
        NetworkUtils.processCallApi({
            service.seenQuestResult(KeyStoreManager.getAuthorization(localStorage))
        }, isNetworkConnected = isNetworkConnected(context))
    }

    /**
     * Every return path calls callback exactly once, so callers can chain on it whether or not the
     * fetch happened.
     */
    suspend fun getMobileAffiliateInfo(callback: () -> Unit = {}) {
        if (!Utils.isRealMoneyVersion()) {
            callback()
            return
        }

        // run lets the early-exit branches call the callback before returning, in the same way as
        // the non-real-money check above.
        val context = TordaZoApplication.applicationContext() ?: run {
            callback()
            return
        }
        val localStorage = Utils.getLocalStorage(context) ?: run {
            callback()
            return
        }
        val service = ApiUtils.retrofit.create(AuthApi::class.java)
        val response = NetworkUtils.processCallApi({
            service.getMobileAffiliateInfo(KeyStoreManager.getAuthorization(localStorage))
        }, isNetworkConnected = isNetworkConnected(context))
        // Local storage is overwritten only when the call yields a MobileAffiliateInfo. Any other
        // result, such as an error value, leaves the stored info unchanged.
        if (response is MobileAffiliateInfo) {
            localStorage.mobileAffiliateInfo = response
        }
        callback()
    }

    /**
     * callback receives whether an update is needed, or false when the version call gives no
     * SupportedVersionResponse. It fires right after the update path starts, not after the user
     * acts on a dialog.
     */
    suspend fun checkAppUpdateVersion(
        activity: Activity,
        lifecycleOwner: LifecycleOwner,
        callback: (Boolean) -> Unit = {}
    ) {
        val service = ApiUtils.retrofit.create(AdminApi::class.java)
        val response = NetworkUtils.processCallApi({
            // Uses basic auth, not the user token, so this check works before login.
            service.getAppSupportedVersion(Utils.basicAuthEncode(), "ANDROID-2.4.5")
        }, isNetworkConnected = isNetworkConnected(activity))
        (response as? SupportedVersionResponse)?.let { supportedVersion ->
            val isNeedUpdate = Utils.isNeedUpdateApp("2.4.5", supportedVersion.androidAppVersion)
            // Utils.isNeedUpdateApp compares the built-in version string with the server's
            // androidAppVersion to decide this.
            if (isNeedUpdate) {
                // Real-money builds download the APK directly instead of going through the store
                // update flow.
                if (Utils.isRealMoneyVersion()) {
                    showUpdateAppDialog(activity, callback = {
                        downloadAPKFile(activity, lifecycleOwner, supportedVersion.androidAppVersion)
                    })
                } else {
                    // Asks Play for update info. The listeners below run asynchronously, after
                    // callback has already been called.
                    val appUpdateManager = AppUpdateManagerFactory.create(activity)
                    val appUpdateInfoTask = appUpdateManager.appUpdateInfo
                    // An immediate in-app update starts only when an update is available and the
                    // IMMEDIATE type is allowed. Otherwise the user gets the dialog that opens the
                    // store listing.
                    appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
                        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(
                                AppUpdateType.IMMEDIATE
                            )
                        ) {
                            // Launches on the current top activity, not the passed activity. If
                            // there is no top activity, nothing is shown.
                            TordaZoApplication.instance?.topActivity?.let {
                                appUpdateManager.startUpdateFlowForResult(
                                    appUpdateInfo,
                                    AppUpdateType.IMMEDIATE, it, 999
                                )
                            }
                        } else {
                            // The positive button of this dialog sends the user to the store page
                            // for the app's package name.
                            showUpdateAppDialog(activity, callback = {
                                val packageName = "io.tordazo"
                                ScreenUtils.openPlayStore(activity, packageName)
                            })
                        }
                    }
                    // If fetching update info fails, the store-link dialog is still shown, so the
                    // user is never left without a way to update.
                    appUpdateInfoTask.addOnFailureListener {
                        it.printStackTrace()
                        showUpdateAppDialog(activity, callback = {
                            val packageName = "io.tordazo"
                            ScreenUtils.openPlayStore(activity, packageName)
                        })
                    }
                }
            }
            // Because let returns Unit here, not null, the run branch below is reached only when
            // the cast to SupportedVersionResponse fails.
            callback(isNeedUpdate)
        } ?: run {
            callback(false)
        }
    }

    /**
     * The dialog is configured only while the app is in the foreground on the welcome or main
     * screen.
     */
    fun showUpdateAppDialog(context: Context, callback: (Boolean) -> Unit = {}) {
        // && binds tighter than ||, so this returns if the app is in the background, or if it is
        // on neither the welcome screen nor the main screen.
        if (Utils.isAppInBackground() || !Utils.isWelcomeScreen() && !Utils.isMainScreen) {
            return
        }
        // Without a current fragment manager, no dialog is built and callback is never invoked.
        Utils.currentFragmentManager?.let {
            val dialogFragment = TordaZoDialogFragment.create(it)
            dialogFragment.title.setText(R.string.app_version_update_required_title)
            dialogFragment.description.setText(Utils.localizedStringVersion(context, "app_version_update_required_content"))
            dialogFragment.positiveButton.setText(R.string.app_version_update_required_button_title)
            // Not cancelable, and the exit button is hidden below, so the positive button is the
            // only way out.
            dialogFragment.isCancelable = false

            // Dismisses the dialog before invoking callback with true, so the callback can show
            // its own UI.
            dialogFragment.positiveButton.setOnClickListener {
                dialogFragment.dismiss()
                callback(true)
            }
            dialogFragment.exitButton.visibility = View.INVISIBLE
        }
    }

    /**
     * Shows a loading dialog while a WorkManager job downloads the APK. Each retry calls this
     * method again, which enqueues fresh work and creates a new loading dialog.
     */
    fun downloadAPKFile(
        activity: Activity,
        lifecycleOwner: LifecycleOwner,
        androidAppVersion: String
    ) {
        // Returns without downloading if there is no fragment manager to host the loading dialog.
        val fragmentManager = Utils.currentFragmentManager ?: return
        val dialog = LoadingDialog.create(fragmentManager)

        startDownloadingFile(
            activity,
            lifecycleOwner,
            fileDownloading = FileDownloading(
                name = "tordazo.apk",
                type = "apk",
                url = "https://download.app.example/app/app.apk?v=${androidAppVersion}"
            ),
            success = {
                dialog.dismiss()
                val fileUri = it.toUri()
                val install = Intent(Intent.ACTION_VIEW)
                install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                install.setDataAndType(fileUri, "application/vnd.android.package-archive");
                try {
                    // ACTION_VIEW with the package-archive MIME type hands the file to the system
                    // installer. The read-URI grant lets the installer open the file.
                    activity.startActivity(install)
                } catch (e: ActivityNotFoundException) {
                    Logger.e("--> Can't open file")
                }
            },
            failed = {
                dialog.dismiss()
                if (!Utils.isAppInBackground()) {
                    // Shown only in the foreground. It offers a retry, which downloads again, or
                    // cancel, which closes the app.
                    val multipleActionsDialog = DialogMultipleAction.create(fragmentManager)
                    multipleActionsDialog.emojiIv.makeGone()
                    multipleActionsDialog.btnClose.makeInVisible()
                    multipleActionsDialog.title.setText(R.string.app_version_update_required_title)
                    multipleActionsDialog.content.setText(
                        Utils.localizedStringVersion(
                            activity,
                            "app_version_update_required_content"
                        )
                    )
                    multipleActionsDialog.subContent.setText(R.string.app_error_general_content)
                    multipleActionsDialog.subContent.makeVisible()
                    multipleActionsDialog.switchBtn.setText(R.string.app_update_button_title)
                    // Retry passes the same version, so it downloads the same URL again.
                    multipleActionsDialog.switchBtn.setOnClickListener {
                        multipleActionsDialog.dismiss()
                        downloadAPKFile(activity, lifecycleOwner, androidAppVersion)
                    }
                    multipleActionsDialog.keepBtn.setText(R.string.app_cancel_button_title)
                    // finishAffinity closes every activity in this task, so the user cannot keep
                    // using an outdated build.
                    multipleActionsDialog.keepBtn.setOnClickListener {
                        activity.finishAffinity()
                    }
                }
            },
            running = {

            }
        )
    }

    /*
    Start download file
     */
    private fun startDownloadingFile(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        fileDownloading: FileDownloading,
        success: (fileUri: String) -> Unit,
        failed: (String) -> Unit,
        running: () -> Unit
    ) {
        // For preparing data and passing to work manager
        val data: Data = Data.Builder().putString("key_file_name", fileDownloading.name).apply {
            // These input keys go to the worker. On success, the output key key_file_uri is read
            // back in the observer below.
            putString("key_file_url", fileDownloading.url)
            putString("key_file_type", fileDownloading.type)
        }.build()

        // Added constraints to only run task for download file
        val constraints: Constraints =
            Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED) // When your device is connected to Internet
                .setRequiresStorageNotLow(true) // When device storage is above critical level
                .setRequiresBatteryNotLow(true) // When battery level is above critical
                .build()

        // Created download background task to be run by android system
        val singleFileDownloadWorkRequest: OneTimeWorkRequest = OneTimeWorkRequest.Builder(
            FileDownloadWorker::class.java
        ).apply {
            // The work waits until the device is online and storage and battery are not low, so
            // the loading dialog stays up until all three hold.
            setConstraints(constraints)
        }.setInputData(data).build()

        // The unique name includes the current time in milliseconds, so a call in a later
        // millisecond gets a new name and KEEP does not drop it as a duplicate.
        val workManager = WorkManager.getInstance(context)
        // And add it work manager to be scheduled
        workManager.enqueueUniqueWork("oneFileDownloadWork_${System.currentTimeMillis()}",
            ExistingWorkPolicy.KEEP,
            singleFileDownloadWorkRequest
        )
        // Observed by the request id, which is the same request just enqueued under the unique
        // name.
        val workerInfoLiveData = workManager.getWorkInfoByIdLiveData(singleFileDownloadWorkRequest.id)

        // The observer is tied to lifecycleOwner, so it runs on the main thread and stops once
        // that owner is destroyed. ENQUEUED, BLOCKED and CANCELLED are ignored.
        workerInfoLiveData.observe(lifecycleOwner) { workInfo: WorkInfo? ->
            workInfo?.let {
                when (workInfo.state) {
                    // If the worker set no key_file_uri, success receives an empty string.
                    WorkInfo.State.SUCCEEDED -> {
                        val fileDownloadedPath =
                            workInfo.outputData.getString("key_file_uri") ?: ""
                        success(fileDownloadedPath)
                    }

                    // The message is fixed, so callers cannot tell why the work failed.
                    WorkInfo.State.FAILED -> {
                        failed("Downloading failed!")
                    }

                    WorkInfo.State.RUNNING -> {
                        running()
                    }

                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Returns true when any active network exists. It does not check whether that network actually
     * reaches the internet.
     */
    private fun isNetworkConnected(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return connectivityManager.activeNetworkInfo != null
    }
}

/*
 * Holds no state of its own: each function takes the object to act on as its first argument, makes
 * one call on it and returns that call's result unchanged. Calls need no particular order, and
 * nothing is kept between them.
 */
package kotlin

import android.adservices.customaudience.CustomAudience
import android.adservices.measurement.DeletionRequest
import android.location.Location
import android.location.LocationManager
import android.os.CancellationSignal
import android.window.SplashScreenView
import java.time.Duration
import java.time.Instant
import java.util.concurrent.CompletableFuture
import java.util.concurrent.CompletionStage
import java.util.concurrent.Executor
import java.util.function.BiConsumer
import java.util.function.BiFunction
import java.util.function.Consumer
import java.util.stream.IntStream

// Static wrappers that forward directly to platform and JDK methods.
object CompatBackports {
    /**
     * The builder returned is whatever setActivationTime returns, so calls can still be chained as
     * on the builder itself.
     */
    @JvmStatic
    fun setActivationTimeCompat(builder: CustomAudience.Builder, activationTime: Instant): CustomAudience.Builder =
        builder.setActivationTime(activationTime)

    @JvmStatic
    fun setStartCompat(builder: DeletionRequest.Builder, instantStart: Instant): DeletionRequest.Builder =
        builder.setStart(instantStart)

    @JvmStatic
    fun getIconAnimationDuration(view: SplashScreenView): Duration? = view.iconAnimationDuration

    @JvmStatic
    fun getIconAnimationStart(view: SplashScreenView): Instant? = view.iconAnimationStart

    @JvmStatic
    fun charSequenceChars(charSequence: CharSequence): IntStream = charSequence.chars()

    /**
     * fn sees the result and a null throwable on success, or a null result and the throwable on
     * failure; what fn returns completes the new future.
     */
    @JvmStatic
    fun <T, U> completableFutureHandle(
        completableFuture: CompletableFuture<T>,
        fn : BiFunction<in T, Throwable?, out U>
    ): CompletableFuture<U> = completableFuture.handle(fn)

    /**
     * Unlike handle, the returned stage keeps the original result, and fn only observes it.
     */
    @JvmStatic
    fun <T> completionStageWhenComplete(
        completionStage: CompletionStage<T>,
        fn : BiConsumer<in T, in Throwable?>
    ): CompletionStage<T> = completionStage.whenComplete(fn)

    @JvmStatic
    fun <T, U> completionStageHandle(
        completionStage: CompletionStage<T>,
        fn : BiFunction<in T, Throwable?, out U>
    ): CompletionStage<U> = completionStage.handle(fn)

    /**
     * Returns nothing itself; the location, which may be null, arrives later through consumer, run
     * on executor.
     */
    @JvmStatic
    fun getCurrentLocationCompat(
        locationManager: LocationManager,
        provider: String,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        consumer: Consumer<Location?>
    ) = locationManager.getCurrentLocation(provider, cancellationSignal, executor, consumer)

    @JvmStatic
    fun setExpirationTimeCompat(builder: CustomAudience.Builder, expirationTime: Instant): CustomAudience.Builder =
        builder.setExpirationTime(expirationTime)

    @JvmStatic
    fun setEndCompat(builder: DeletionRequest.Builder, instantEnd: Instant): DeletionRequest.Builder =
        builder.setEnd(instantEnd)

    /**
     * Unlike charSequenceChars, a surrogate pair counts once here: one supplementary character
     * gives two values from chars but one from codePoints.
     */
    @JvmStatic
    fun charSequenceCodePoints(charSequence: CharSequence): IntStream = charSequence.codePoints()
}

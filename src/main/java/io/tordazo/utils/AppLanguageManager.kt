package io.tordazo.utils

import android.content.Context
import android.content.res.Configuration

import io.tordazo.R
import io.tordazo.data.dto.setting.LanguageSetting

import java.util.Locale

/**
 * The app's languages (LanguageCode) and the locale the app runs in: the stored
 * currentLanguageCode, applied to the resources of each context that loads it.
 */
object AppLanguageManager {

    fun getLanguageList(context: Context): ArrayList<LanguageSetting> {
        return ArrayList(LanguageCode.values().map { createLanguageSetting(it) })
    }

    /**
     * The stored language, else the device's when the app offers it, else English.
     */
    fun getDefaultLanguage(context: Context): LanguageSetting {
        val storedCode = Utils.getLocalStorage(context)?.currentLanguageCode
        val code = LanguageCode.values().firstOrNull { it.value == storedCode }
            ?: LanguageCode.values().firstOrNull { it.value == Locale.getDefault().language }
            ?: LanguageCode.ENGLISH
        return createLanguageSetting(code)
    }

    /**
     * The English name of a language code, e.g. "Hindi" for "hi".
     */
    fun getLanguage(languageCode: String?): String {
        val code = if (languageCode.isNullOrEmpty()) LanguageCode.ENGLISH.value else languageCode
        return Locale(code).getDisplayLanguage(Locale.ENGLISH)
    }

    /**
     * Stores the language and switches the process and this context to it.
     */
    fun setLocale(context: Context, languageCode: String) {
        Utils.getLocalStorage(context)?.currentLanguageCode = languageCode
        applyLocale(context, languageCode)
    }

    /**
     * Applies the stored language, if any, to this context.
     */
    fun loadLanguageConfiguration(context: Context) {
        val languageCode = Utils.getLocalStorage(context)?.currentLanguageCode
        if (!languageCode.isNullOrEmpty()) applyLocale(context, languageCode)
    }

    /**
     * A string resource looked up by name; the key itself when there is none.
     */
    fun getStringFromKey(context: Context, key: String): String {
        val id = context.resources.getIdentifier(key, "string", context.packageName)
        return if (id != 0) context.getString(id) else key
    }

    /**
     * The localized title or body of a push: the string named by the key, filled with the args.
     */
    fun getStringFromKeyWithArgs(context: Context, key: String, args: Array<String>?): String {
        val text = getStringFromKey(context, key)
        return if (args.isNullOrEmpty()) text else String.format(text, *args)
    }

    private fun createLanguageSetting(code: LanguageCode): LanguageSetting {
        val locale = Locale(code.value)
        val icon = if (code == LanguageCode.ENGLISH) R.drawable.ic_flag_eng else R.drawable.ic_flag_india
        return LanguageSetting(
            locale.getDisplayLanguage(locale).replaceFirstChar { it.titlecase(locale) },
            locale.getDisplayLanguage(Locale.ENGLISH),
            code.value,
            icon
        )
    }

    @Suppress("DEPRECATION")
    private fun applyLocale(context: Context, languageCode: String) {
        val locale = Locale(languageCode)
        Locale.setDefault(locale)
        listOf(context.resources, context.applicationContext.resources).forEach { resources ->
            val configuration = Configuration(resources.configuration)
            configuration.setLocale(locale)
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
    }
}

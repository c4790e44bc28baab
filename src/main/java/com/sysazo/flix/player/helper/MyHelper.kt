/*
 * Gathers app-wide helpers in one object: typed save and get wrappers for a preference file named
 * "Share", a dp-to-pixel conversion, and two intents that share the app's store link or open its
 * store page. The watch, history and search lists are kept in a separate "MyPrefs" file. Each list
 * is stored as one JSON string under its own key, which Gson maps to and from MovieListModel or
 * SearchHistoryModel. Each list change reads the whole string, edits the decoded list in memory,
 * and writes the whole string back with apply only when the list changed. Because the scalar
 * wrappers and the list methods use different files, a key saved through saveString is never seen
 * by getWatchList.
 */
package com.sysazo.flix.player.helper

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.text.TextUtils
import com.google.gson.Gson

object MyHelper {
    /**
     * This file is used only by the typed wrappers below; the JSON lists live in "MyPrefs".
     */
    private const val PREFERENCE_NAME = "Share"

    private fun getSharedPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
    }

    /**
     * apply updates the in-memory copy at once and writes to disk in the background, so a get that
     * follows immediately already sees the new value.
     */
    fun saveFloat(context: Context, key: String, value: Float) {
        getSharedPreferences(context).edit().putFloat(key, value).apply()
    }

    /**
     * defaultValue is returned only when the key is absent; a key stored with another type makes
     * the platform throw ClassCastException.
     */
    fun getFloat(context: Context, key: String, defaultValue: Float): Float {
        return getSharedPreferences(context).getFloat(key, defaultValue)
    }

    fun saveLong(context: Context, key: String, value: Long) {
        getSharedPreferences(context).edit().putLong(key, value).apply()
    }

    fun getLong(context: Context, key: String, defaultValue: Long): Long {
        return getSharedPreferences(context).getLong(key, defaultValue)
    }

    fun saveString(context: Context, key: String, value: String) {
        getSharedPreferences(context).edit().putString(key, value).apply()
    }

    /**
     * The result is nullable to match the platform method; because saveString only stores non-null
     * strings, a missing key yields defaultValue.
     */
    fun getString(context: Context, key: String, defaultValue: String): String? {
        return getSharedPreferences(context).getString(key, defaultValue)
    }

    fun saveBoolean(context: Context, key: String, value: Boolean) {
        getSharedPreferences(context).edit().putBoolean(key, value).apply()
    }

    fun getBoolean(context: Context, key: String, defaultValue: Boolean): Boolean {
        return getSharedPreferences(context).getBoolean(key, defaultValue)
    }

    /**
     * Multiplies by the screen density and rounds to the nearest pixel: 16 dp at density 2.75
     * gives 44.0, so 44 px, and 1.5 dp at density 1.5 gives 2.25, so 2 px.
     */
    fun dp2px(context: Context, dp: Float): Int {
        return Math.round(dp * context.resources.displayMetrics.density)
    }

    /**
     * Builds a plain-text send intent that carries this package's store listing address, and wraps
     * it in a chooser so the user picks the target app.
     */
    fun shareApp(context: Context) {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.type = "text/plain"
        val shareBody =
            "https://play.google.com/store/apps/details?id=" + context.packageName
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
        context.startActivity(Intent.createChooser(shareIntent, "Share this app"))
    }

    fun go2GP(context: Context) {
        val appPackageName = context.packageName
        val intent = Intent(Intent.ACTION_VIEW)
        // The market scheme resolves only when a store app is installed; otherwise startActivity
        // throws ActivityNotFoundException.
        intent.data = Uri.parse("market://details?id=$appPackageName")
        try {
            context.startActivity(intent)
        } catch (anfe: ActivityNotFoundException) {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                )
            )
        }
    }

    // To add an ID
    fun addWatchList(context: Context, id: Int) {
        val gson = Gson()
        val sharedPreferences = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)

        // Load the existing list from SharedPreferences
        val json = sharedPreferences.getString("WatchList", "")
        // A missing key returns the "" default, so the first id starts a fresh list: adding 5
        // stores {"ids":[5]}.
        if (TextUtils.isEmpty(json)) {
            val movieListModel = MovieListModel(ids = mutableListOf())
            movieListModel.ids.add(id)
            val json1: String = gson.toJson(movieListModel)
            val editor = sharedPreferences.edit()
            editor.putString("WatchList", json1)
            editor.apply()
        } else {
            val movieListModel = gson.fromJson(
                json, MovieListModel::class.java
            )

            // Add the new ID to the list
            if (!movieListModel.ids.contains(id)) {
                // With {"ids":[3,7]} stored, adding 9 writes {"ids":[3,7,9]}, while adding 7 skips
                // the write and leaves the string untouched.
                movieListModel.ids.add(id)
                val json1: String = gson.toJson(movieListModel)
                val editor = sharedPreferences.edit()
                editor.putString("WatchList", json1)
                editor.apply()
            }
        }
    }


    /**
     * Same read-append-write as addWatchList, but under "HistoryList"; an id already present keeps
     * its first position instead of moving to the end.
     */
    fun addHistoryList(context: Context, id: Int) {
        val gson = Gson()
        val sharedPreferences = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)

        // Load the existing list from SharedPreferences
        val json = sharedPreferences.getString("HistoryList", "")
        if (TextUtils.isEmpty(json)) {
            val movieListModel = MovieListModel(ids = mutableListOf())
            movieListModel.ids.add(id)
            val json1: String = gson.toJson(movieListModel)
            val editor = sharedPreferences.edit()
            editor.putString("HistoryList", json1)
            editor.apply()
        } else {
            val movieListModel = gson.fromJson(
                json, MovieListModel::class.java
            )

            // Add the new ID to the list
            if (!movieListModel.ids.contains(id)) {
                movieListModel.ids.add(id)
                val json1: String = gson.toJson(movieListModel)
                val editor = sharedPreferences.edit()
                editor.putString("HistoryList", json1)
                editor.apply()
            }
        }
    }

    // To remove an ID
    fun removeWatchList(context: Context?, id: Int) {
        // load the existing list from SharedPreferences
        if (context == null) return
        val sharedPreferences = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
        val json = sharedPreferences.getString("WatchList", "")
        // A missing or empty stored string means there is nothing to remove, so nothing is
        // written.
        if (!TextUtils.isEmpty(json)) {
            val gson = Gson()
            val movieListModel = gson.fromJson(
                json, MovieListModel::class.java
            )
            if (movieListModel.ids.contains(id)) {
                // On a MutableList<Int>, remove(id) removes by value, not by index, so removing 7
                // from [3,7,9] gives [3,9].
                movieListModel.ids.remove(id)
            } else {
                // An absent id returns before the write, leaving the stored list unchanged.
                return
            }
            // Removing the last id stores {"ids":[]}, which is not empty, so getWatchList then
            // returns a model with an empty list rather than null.
            val json1: String = gson.toJson(movieListModel)
            val editor = sharedPreferences.edit()
            editor.putString("WatchList", json1)
            editor.apply()
        }
    }

    /**
     * Mirrors removeWatchList for "HistoryList": a null context, an empty stored value or an
     * absent id all leave the preference untouched.
     */
    fun removeHistoryList(context: Context?, id: Int) {
        // load the existing list from SharedPreferences
        if (context == null) return
        val sharedPreferences = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
        val json = sharedPreferences.getString("HistoryList", "")
        if (!TextUtils.isEmpty(json)) {
            val gson = Gson()
            val movieListModel = gson.fromJson(
                json, MovieListModel::class.java
            )
            if (movieListModel.ids.contains(id)) {
                movieListModel.ids.remove(id)
            } else {
                return
            }
            val json1: String = gson.toJson(movieListModel)
            val editor = sharedPreferences.edit()
            editor.putString("HistoryList", json1)
            editor.apply()
        }
    }

    /**
     * Returns null for a null context or when nothing was ever saved; callers must tell this apart
     * from an empty list, which comes back as a model with no ids.
     */
    fun getWatchList(context: Context?): MovieListModel? {
        if (context == null) return null
        val sharedPreferences = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
        val json = sharedPreferences.getString("WatchList", "")
        return if (!TextUtils.isEmpty(json)) {
            // Each call decodes a new object, so edits to the returned list persist only if
            // written back through the add or remove methods.
            Gson().fromJson(json, MovieListModel::class.java)
        } else {
            null
        }
    }

    /**
     * Same lookup as getWatchList, reading the "HistoryList" key instead.
     */
    fun getHistoryList(context: Context?): MovieListModel? {
        if (context == null) return null
        val sharedPreferences = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
        val json = sharedPreferences.getString("HistoryList", "")
        return if (!TextUtils.isEmpty(json)) {
            Gson().fromJson(json, MovieListModel::class.java)
        } else {
            null
        }
    }


    /**
     * Search terms follow the same append-if-absent rule; matching is exact String equality, so
     * "Cat" and "cat" are stored as two entries.
     */
    fun addSearchList(context: Context, search: String) {
        val gson = Gson()
        val sharedPreferences = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)

        // Load the existing list from SharedPreferences
        val json = sharedPreferences.getString("SearchList", "")
        if (TextUtils.isEmpty(json)) {
            val searchHistoryModel = SearchHistoryModel(search = mutableListOf())
            searchHistoryModel.search.add(search)
            val json1: String = gson.toJson(searchHistoryModel)
            val editor = sharedPreferences.edit()
            editor.putString("SearchList", json1)
            editor.apply()
        } else {
            val searchHistoryModel = gson.fromJson(
                json, SearchHistoryModel::class.java
            )

            // Add the new search term to the list
            if (!searchHistoryModel.search.contains(search)) {
                // New terms go to the end, so the list grows by one entry per distinct term.
                searchHistoryModel.search.add(search)
                val json1: String = gson.toJson(searchHistoryModel)
                val editor = sharedPreferences.edit()
                editor.putString("SearchList", json1)
                editor.apply()
            }
        }
    }


    /**
     * Returns null for a null context or before any term is saved; otherwise it returns a freshly
     * decoded SearchHistoryModel.
     */
    fun getSearchList(context: Context?): SearchHistoryModel? {
        if (context == null) return null
        val sharedPreferences = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
        val json = sharedPreferences.getString("SearchList", "")
        return if (!TextUtils.isEmpty(json)) {
            Gson().fromJson(json, SearchHistoryModel::class.java)
        } else {
            null
        }
    }
}

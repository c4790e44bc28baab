/*
 * Supplies ad and feature settings by reading a Base64-encoded JSON string stored under a key
 * through MyHelper, decoding it as UTF-8 and parsing it with Gson into a model object. When
 * nothing is stored, or when decoding or parsing throws, a Base64 constant built into the object
 * is parsed instead. Each call reads storage and parses again, so a newly stored string takes
 * effect on the next call with no cache to clear.
 */
package com.sysazo.flix.player.mob

import android.content.Context
import android.text.TextUtils
import android.util.Base64
import com.google.gson.Gson
import com.sysazo.flix.player.helper.MyHelper

/**
 * Holds no mutable state because every field is a compile-time constant, so its methods can be
 * called from anywhere in any order.
 */
object MobConstant {

    //正式
    private const val RELEASE_CONFIG = "ewogICAgImZsaWNrIjogWwogICAgICAgIHsKICAgICAgICAgICAgInNvdXJjZSI6ICJhZG1vYiIsCiAgICAgICAgICAgICJ0eXBlIjogIm9wZW4iLAogICAgICAgICAgICAiaWQiOiAiY2EtYXBwLXB1Yi01OTU0NTQ3MjM3MzgxODI0LzE4OTc0OTA2MjYiCiAgICAgICAgfSwKICAgICAgICB7CiAgICAgICAgICAgICJzb3VyY2UiOiAidG9wb24iLAogICAgICAgICAgICAidHlwZSI6ICJvcGVuIiwKICAgICAgICAgICAgImlkIjogImI2NjQzMDRjNjYyYTE0IgogICAgICAgIH0KICAgIF0sCiAgICAibmF0aXZlIjogewogICAgICAgICJiaWdfc2l6ZSI6IHRydWUsCiAgICAgICAgImlkcyI6IFsKICAgICAgICAgICAgewogICAgICAgICAgICAgICAgInNvdXJjZSI6ICJhZG1vYiIsCiAgICAgICAgICAgICAgICAidHlwZSI6ICJuYXRpdmUiLAogICAgICAgICAgICAgICAgImlkIjogImNhLWFwcC1wdWItNTk1NDU0NzIzNzM4MTgyNC8xMDQwNDUyOTU3IgogICAgICAgICAgICB9LAogICAgICAgICAgICB7CiAgICAgICAgICAgICAgICAic291cmNlIjogInRvcG9uIiwKICAgICAgICAgICAgICAgICJ0eXBlIjogIm5hdGl2ZSIsCiAgICAgICAgICAgICAgICAiaWQiOiAiYjY2NDMwNGM2ZDc5N2EiCiAgICAgICAgICAgIH0KICAgICAgICBdCiAgICB9LAogICAgImludGVyc3RpdGlhbCI6IFsKICAgICAgICB7CiAgICAgICAgICAgICJzb3VyY2UiOiAiYWRtb2IiLAogICAgICAgICAgICAidHlwZSI6ICJpbnRlcnN0aXRpYWwiLAogICAgICAgICAgICAiaWQiOiAiY2EtYXBwLXB1Yi01OTU0NTQ3MjM3MzgxODI0Lzk1MDAwNjE3NDUiCiAgICAgICAgfSwKICAgICAgICB7CiAgICAgICAgICAgICJzb3VyY2UiOiAidG9wb24iLAogICAgICAgICAgICAidHlwZSI6ICJpbnRlcnN0aXRpYWwiLAogICAgICAgICAgICAiaWQiOiAiYjY2NDMwNGM3NTVmMWYiCiAgICAgICAgfQogICAgXQp9"

    private const val DEFAULT_CONFIG = "ewogICAgImZsaWNrIjogWwogICAgICAgIHsKICAgICAgICAgICAgInNvdXJjZSI6ICJhZG1vYiIsCiAgICAgICAgICAgICJ0eXBlIjogIm9wZW4iLAogICAgICAgICAgICAiaWQiOiAiY2EtYXBwLXB1Yi0zOTQwMjU2MDk5OTQyNTQ0LzkyNTczOTU5MjEiCiAgICAgICAgfSwKICAgICAgICB7CiAgICAgICAgICAgICJzb3VyY2UiOiAidG9wb24iLAogICAgICAgICAgICAidHlwZSI6ICJvcGVuIiwKICAgICAgICAgICAgImlkIjogImI2NjQzMDRjNjYyYTE0IgogICAgICAgIH0KICAgIF0sCiAgICAibmF0aXZlIjogewogICAgICAgICJiaWdfc2l6ZSI6IHRydWUsCiAgICAgICAgImlkcyI6IFsKICAgICAgICAgICAgewogICAgICAgICAgICAgICAgInNvdXJjZSI6ICJhZG1vYiIsCiAgICAgICAgICAgICAgICAidHlwZSI6ICJuYXRpdmUiLAogICAgICAgICAgICAgICAgImlkIjogImNhLWFwcC1wdWItMzk0MDI1NjA5OTk0MjU0NC8yMjQ3Njk2MTEwIgogICAgICAgICAgICB9LAogICAgICAgICAgICB7CiAgICAgICAgICAgICAgICAic291cmNlIjogInRvcG9uIiwKICAgICAgICAgICAgICAgICJ0eXBlIjogIm5hdGl2ZSIsCiAgICAgICAgICAgICAgICAiaWQiOiAiYjY2NDMwNGM2ZDc5N2EiCiAgICAgICAgICAgIH0KICAgICAgICBdCiAgICB9LAogICAgImludGVyc3RpdGlhbCI6IFsKICAgICAgICB7CiAgICAgICAgICAgICJzb3VyY2UiOiAiYWRtb2IiLAogICAgICAgICAgICAidHlwZSI6ICJpbnRlcnN0aXRpYWwiLAogICAgICAgICAgICAiaWQiOiAiY2EtYXBwLXB1Yi0zOTQwMjU2MDk5OTQyNTQ0LzEwMzMxNzM3MTIiCiAgICAgICAgfSwKICAgICAgICB7CiAgICAgICAgICAgICJzb3VyY2UiOiAidG9wb24iLAogICAgICAgICAgICAidHlwZSI6ICJpbnRlcnN0aXRpYWwiLAogICAgICAgICAgICAiaWQiOiAiYjY2NDMwNGM3NTVmMWYiCiAgICAgICAgfQogICAgXQp9"

    /**
     * Base64-encoded JSON that readFunctionConfig uses both as its default when storage is empty
     * and as its fallback on errors.
     */
    private const val FUNCTION_CONFIG = "ewogICJwbGF5X21vdmllX3NvdXJjZSI6IGZhbHNlCn0="

    /**
     * Returns the ad config parsed from the stored RevenueModel string, or from RELEASE_CONFIG
     * when storage is empty or anything in the try block throws, such as malformed Base64 or
     * invalid JSON.
     */
    fun readConfig(context: Context): AdConfigModel? {
        return try {
            // A null result and an empty value both become an empty string, so a single isEmpty
            // check selects the built-in constant.
            val revenueModel: String = MyHelper.getString(context, "RevenueModel", "") ?: "";
            val configJson =
                Base64.decode(if (TextUtils.isEmpty(revenueModel)) RELEASE_CONFIG else revenueModel, Base64.DEFAULT)
                    .toString(charset("UTF-8"))
            // Gson returns null rather than throwing when the decoded text is empty, so callers
            // must handle a null result.
            Gson().fromJson(configJson, AdConfigModel::class.java)
        } catch (e: Exception) {
            val configJson = Base64.decode(RELEASE_CONFIG, Base64.DEFAULT)
                .toString(charset("UTF-8"))
            Gson().fromJson(configJson, AdConfigModel::class.java)
        }

    }

    /**
     * Follows the same read, decode, parse and fallback steps as readConfig, using the
     * FunctionConfig key and FUNCTION_CONFIG.
     */
    fun readFunctionConfig(context: Context): FirebaseConfigModel? {
        return try {
            val functionConfig: String = MyHelper.getString(context, "FunctionConfig", "") ?: "";
            val configJson =
                Base64.decode(
                    if (TextUtils.isEmpty(functionConfig)) FUNCTION_CONFIG else functionConfig,
                    Base64.DEFAULT
                )
                    .toString(charset("UTF-8"))
            Gson().fromJson(configJson, FirebaseConfigModel::class.java)
        } catch (e: Exception) {
            val configJson = Base64.decode(FUNCTION_CONFIG, Base64.DEFAULT)
                .toString(charset("UTF-8"))
            Gson().fromJson(configJson, FirebaseConfigModel::class.java)
        }

    }
}

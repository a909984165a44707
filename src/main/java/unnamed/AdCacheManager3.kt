package unnamed

import android.content.Context
import android.text.TextUtils
import com.bytedance.sdk.openadsdk.core.cache.StringFog
import org.json.JSONObject

object AdCacheManager3 {
    /** Key prefix for caching the ad load timestamp in the ad-specific preferences */
    val loadTimeKeyPrefix: String = StringFog.decrypt("RltZRUVObV5ZWURDV0A=")

    /** Key prefix for caching the last show time in the default preferences */
    private val showTimeKeyPrefix: String = StringFog.decrypt("XlJDQ25UXlxDUm5DW15V")

    /** Key prefix for storing the impression count for each ad unit */
    private val countKeyPrefix: String = StringFog.decrypt("X1JIaEJfXURvQ1haV0A=")

    /** Key used to store a map of cached ad units and their associated formats */
    private val cachedAdsKey: String = StringFog.decrypt("U19caFBTbVBfWVdeVQ==")

    /** Tag used for logging debug and info messages */
    val logTag: String = StringFog.decrypt("U1FvUklHV0FZWlRZRmxZUw==")

    /** Tag used for logging error messages */
    val errorLogTag: String = StringFog.decrypt("U1FvUklHV0FZWlRZRmxXRV5CQmxZUw==")

    /** Name of the ad-specific preference file */
    val cacheName: String = StringFog.decrypt("XFJEaFJYXFVZUA==")

    // Stores ad-specific data
    private val adCache: PrefsStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // Built on first use under a lock; the version is set once, when the store is created.
        InstanceRegistry
            .getInstance(AdLogger.context, cacheName)
            .also { CacheUtils.setVersion(it, 0) }
    }

    // Stores default app preferences
    private val sharedCache: PrefsStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // Lazy so that AdLogger.context is read at first access rather than when the object is
        // initialised.
        InstanceRegistry.getDefaultInstance(AdLogger.context)
    }

    /**
     * Handles the notification of a load error to the ad manager.
     *
     * This function determines the type of callback to invoke based on the provided `notifyType`
     * and triggers the matching callback method on the `listener` object.
     *
     * @param ad The ad that failed to load.
     * @param error The specific error that occurred during the ad load operation.
     * @param listener The listener that will be notified of the load error.
     * @param notifyType The type of notification to send, which dictates which specific
     *                    callback method on `listener` will be called.
     */
    private fun dispatchLoadError(
        ad: AdData,
        error: AdError3,
        listener: AdListener3,
        notifyType: Int,
    ) {
        // Only -1, 0 and 2 reach the listener; any other notify type is silently dropped, although
        // the calling check still returns false.
        when (notifyType) {
            -1 -> {
                listener.onAdFail("", null, ad, error)
            }
            0, 2 -> {
                listener.onAdError("", null, ad, error)
            }
        }
    }

    /**
     * Checks if ad load data exists and has not yet expired
     *
     * @param request The ad data to check
     * @return true if the ad data exists and is still valid
     */
    fun isCacheValid(request: AdData): Boolean {
        val loadTime: Long = adCache.getLong(loadTimeKeyPrefix + request.adUnitId)
        // Integer division truncates to whole minutes; a load 30 minutes 59 seconds ago gives 30
        // and still counts as valid, because expiry needs more than 30.
        val durationMinutes = (System.currentTimeMillis() - loadTime) / (60 * 1000)

        // loadTime of zero or less means no timestamp was stored for this unit, so there is
        // nothing to reuse. The loadTime > 0 test in the next branch is therefore always true when
        // reached.
        if (loadTime <= 0) {
            logDebug(request.adUnitId,
                request.adFormat,
                StringFog.decrypt("1KSQ0oiI16K63rS61Y6e0I2k156o"),
                request.adSourceId)
            return false
        } else if (loadTime > 0 && durationMinutes > 30) {
            logDebug(request.adUnitId,
                request.adFormat,
                StringFog.decrypt("1K+c0q2H14qP0qC927a90IyZ1Y+j0pyv14SC346w1K+vDQ==") + durationMinutes +
                        StringFog.decrypt("Eta4sdilrdyMu9eru9Wlv9errdyMrQIH17u23qOo3Y+8U1N5U15VCl9WRmxTWF9RW1Q="),
                request.adSourceId)
            return false
        } else { // withinValidTimeout
            logDebug(request.adUnitId,
                request.adFormat,
                StringFog.decrypt("14qP0qC927a90IyZ1Y+j0pyv1K+a346w1K+vDQ==") + durationMinutes +
                        StringFog.decrypt("Eta4sdilrdyMu9eru9Wlv9errdyMrQIH17u23qOo"),
                request.adSourceId)
            return true
        }
    }

    /**
     * Writes a debug-level log message, prefixing it with the provided ad context information.
     *
     * @param adUnitId The ad unit identifier.
     * @param adFormat The format of the ad.
     * @param message The main debug message to be logged.
     * @param adLabel Optional label to identify the specific ad.
     */
    fun logDebug(
        adUnitId: String,
        adFormat: AdSlot,
        message: String,
        adLabel: String? = null,
    ) {
        // Same layout as logWarning; only the log level differs.
        val formattedMessage = StringBuilder()
            .append('[')
            .append(adLabel ?: "")
            .append(StringFog.decrypt("HxM="))
            .append(adUnitId)
            .append(StringFog.decrypt("HtSBjNSpuQk="))
            .append(adFormat)
            .append(StringFog.decrypt("bxMNCg8="))
            .append(message)
            .toString()

        AdLogger.debug(formattedMessage, StringFog.decrypt("fHJkdlVkVlhvVF5ZVFpX"))
    }

    /** Gets the last load time for the given ad unit id */
    fun getLoadTime(adUnitId: String): Long {
        // Reads the show-time key from the default preferences, not the load-time key used by
        // isCacheValid, which lives in the ad-specific file.
        return sharedCache.getLong(showTimeKeyPrefix + adUnitId)
    }

    /** Loads cached ad data for the specified ad unit ID and format, if available. */
    fun loadCachedAd(adUnitId: String, ad: AdSlot): AdResult? {
        logDebug(adUnitId, ad, StringFog.decrypt("14+w0pa81JCw0YS81Kuf0qGR1K+53rS61Y6e0I2k156oGR8Z"))
        return try {
            val encodedData: String? = adCache.getString(adUnitId)
            // Null and empty both mean no cached entry, and no decode is attempted.
            if (encodedData.isNullOrEmpty()) {
                logDebug(adUnitId, ad, StringFog.decrypt("1KSQ3rS61Y6e0I2k156o"))
                null
            } else {
                // The stored value is Base64 of the JSON text written by saveAd. A decode or JSON
                // failure is caught below and treated as no cached data.
                val jsonString: String = Base64Codec.decode(encodedData)
                val jsonObject = JSONObject(jsonString)
                logDebug(adUnitId, ad, StringFog.decrypt("Gl1RQ25UXV1WXlYe156o0q2f27a90IyZ1Y+j0pyvCDkQ") + jsonObject)
                AdResult.parse(jsonObject)
            }
        } catch (e: Exception) {
            logWarning(adUnitId, ad, StringFog.decrypt("1K+c0q2H14qP0qC927a90IyZ1Y+j0pyv2pST0a+n15eB34WSV0FCWEN6QVQN")
                    + e.message
                    + StringFog.decrypt("3Y+8U1N5U15VCl9WRmxTWF9RW1Q="))
            e.printStackTrace()
            null
        }
    }

    /** Increments ad count */
    fun incrementCount(adUnitId: String) {
        // Read-then-write with no lock, so two threads incrementing at once can lose one
        // increment. A missing key is read as the store's default before adding 1.
        val currentCount: Int = sharedCache.getInt(countKeyPrefix + adUnitId)
        sharedCache.putInt(countKeyPrefix + adUnitId, currentCount + 1)
    }

    /**
     * Saves a loaded ad's data to a local cache, associating it with its ad unit ID, format, and a timestamp.
     * It also adds the ad unit ID and format to a list of all cached ad units.
     */
    fun saveAd(adUnitId: String, adFormat: AdSlot, mData: AdResult) {
        try {
            val jsonString: String = mData.toString()
            val encoded: String = Base64Codec.encode(jsonString.toByteArray())
            // The payload and its timestamp are written under separate keys. If the process stops
            // between these writes, isCacheValid can judge new data by an old timestamp.
            adCache.putString(adUnitId, encoded)
            adCache.putLong(loadTimeKeyPrefix + adUnitId, System.currentTimeMillis())

            // The index maps ad unit ID to format label. An absent or undecodable index starts
            // empty, which drops earlier entries when it is rewritten.
            val existingMap: MutableMap<String, String> =
                when(val encodedExisting: String? = adCache.getString(cachedAdsKey)) {
                    null -> mutableMapOf()
                    else -> JsonMapCodec.JsonEncoder.decode(encodedExisting)?.toMutableMap()
                        ?: mutableMapOf()
                }

            // Saving the same unit again overwrites its format label, so each unit appears only
            // once in the index.
            existingMap[adUnitId] = adFormat.label
            // The whole index is re-encoded and written on every save, which keeps it in step with
            // the per-unit entries written above.
            adCache.putString(cachedAdsKey, JsonMapCodec.JsonEncoder.encode(existingMap as Map<String?, String?>))

            logDebug(adUnitId, adFormat, StringFog.decrypt(
                "176D0oGx17Wp0rSS14qP0qC927a90IyZ1Y+j0pyv17uA0a2b16+AH19WRmxTWF9RW1QZ"
            ), mData.adName)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Determines whether an ad is ready to be shown based on several conditions: network availability,
     * ad enablement flag, a cooldown period, and an impression cap.
     * It logs the reasons for failure and notifies the listener (`mListener2`) via callback methods.
     *
     * @param ad The ad data to check.
     * @param mListener2 The listener for ad events, used to notify of load failures or errors.
     * @param mNotifyType The type of notification to send if the ad is not ready.
     * @return `true` if the ad is ready to be shown, `false` otherwise.
     */
    fun tryShowAd(ad: AdData, mListener2: AdListener3, mNotifyType: Int): Boolean {
        // Network and response checks run before any stored time or count is read or reset, so a
        // failure here leaves the stored state unchanged.
        if (!NetworkChecker.isAvailable(AdLogger.context)) {
            dispatchLoadError(ad, AdError4.getError11010A(), mListener2, mNotifyType)
            return false
        }

        val adUnitId = ad.adUnitId
        val adFormat = ad.adFormat
        val adParams = ad.responseInfo
        if (adParams == null) {
            dispatchLoadError(ad, AdError4.getError11010B(), mListener2, mNotifyType)
            return false
        }

        val adDailyRule = adParams.requestConfig
        // Any priority other than 1 refuses the ad. The tracking event is sent only for notify
        // type -1, but the listener is notified for every type.
        if (adParams.priority != 1) {
            if (mNotifyType == -1) {
                EventTracker2.track(
                    StringFog.decrypt("U1dTaFdWW18="),
                    EventTracker2
                        .createEvent("", ad)
                        .addField(StringFog.decrypt("V0FCWENoUVxUUg=="), AdError4.getError11008().errorCode)
                        .addParam(StringFog.decrypt("V0FCWENoX0BX"), AdError4.getError11008().errorMsg)
                        .addExtra(StringFog.decrypt("UVxeRERaV2xEXlxS"), EventTracker2.adKey(adUnitId, StringFog.decrypt("U1dTaEVFW1RXUkM=")))
                        .build()
                )
            }
            dispatchLoadError(ad, AdError4.getError11008(), mListener2, mNotifyType)
            return false
        } else {
            logDebug(adUnitId, adFormat, StringFog.decrypt("14qP0qC91o690o2317aDDRE=") + (adParams.priority == 1), adParams.adName)
        }

        // Get last load time for ad unit ID
        var loadTimeCache = getLoadTime(adUnitId)
        // Reset the stored time and count for this ad unit when the stored time is not today
        if (loadTimeCache > 0 && !DateFormatter.isSameDay(loadTimeCache)) {
            AdLogger.error(StringFog.decrypt("1KSV0a2o17yh0KWo17yo0r2h3Y+83ra61Y6e0a2315eX0oCi1ZeK0Z2W1KaAGNmYhdWBtdightqqo9eghNqngw=="))
            loadTimeCache = 0L
            sharedCache.putLong(showTimeKeyPrefix + adUnitId, 0)
            sharedCache.putInt(countKeyPrefix + adUnitId, 0)
        }

        val reqCdT = adDailyRule.reqCdT
        logDebug(adUnitId, adFormat,
            StringFog.decrypt("1ou60Z2W14Kl0JWN14qP0qC916O+0rSE26Sd0aaB26SEDQ==") +
                    "${
                        if (loadTimeCache > 0) 
                            DateFormatter.format(loadTimeCache, StringFog.decrypt("ensKWlwNQUA=")) 
                        else StringFog.decrypt("1KSQ")
                    }" +
                    StringFog.decrypt("HhPUj7rSvaLYmIbRg7HZoIXeqKfWoIfepYcK") + reqCdT, adParams.adName)
        // True while fewer than reqCdT seconds have passed since the stored time. With reqCdT null
        // the bound is 0, and a non-negative elapsed time is never below 0, so no cooldown
        // applies. Example: reqCdT = 60 and 45 s elapsed gives 45 < 60, so the ad is refused.
        val isInCooldown = (System.currentTimeMillis() - loadTimeCache) / 1000 < (reqCdT ?: 0)
        when {
            isInCooldown -> {
                logWarning(adUnitId, adFormat, StringFog.decrypt("16+Y3qaD26mk0aaB26SE0rey3Y+804m62pyH0YC1"), adParams.adName)
                dispatchLoadError(ad, AdError4.getError11002(), mListener2, mNotifyType)
                return false
            }
            reqCdT != null && reqCdT > 0 -> {
                logDebug(adUnitId, adFormat, StringFog.decrypt("14SC34ey2oy33qaD26mk0aaB26SE2I271ou93qin17uG"), adParams.adName)
            }
            else -> {
                logDebug(adUnitId, adFormat,
                    StringFog.decrypt("2pyH0YC126SE3quj1KSG3qaD1K+a3rS61Y6e0bmh2rO104mNAtyMu9WPv9qpp9S/hA=="), adParams.adName)
            }
        }

        val currentCount = getImpressionCount(adUnitId)
        val reqC = adDailyRule.conReqC
        logDebug(adUnitId, adFormat,
            StringFog.decrypt("146j0ri614Kl0JWN1J+R0aSHCA==") + "$currentCount" +
                    StringFog.decrypt("HhPUj7rSvaLWq7HSlpTVhqTQlonWm5DRp4MK") + reqC, adParams.adName)
        // A missing conReqC falls back to 999. The test is strictly greater, so a count equal to
        // the cap still passes; with reqC = 3, a count of 3 passes and 4 is refused.
        val isMaxCountAchieved = currentCount > (reqC ?: 999)
        when {
            isMaxCountAchieved -> {
                logWarning(adUnitId, adFormat, StringFog.decrypt("14SC34ey2oy30a2315eX0oCi1ZeK0Z2W1KaA2I271ou9356A1IKy"), adParams.adName)
                dispatchLoadError(ad, AdError4.getError11006(), mListener2, mNotifyType)
                return false
            }
            reqC != null && reqC > 0 -> {
                logDebug(adUnitId, adFormat, StringFog.decrypt("1K+a34ey2oy30a2315eX0oCi1ZeK0Z2W1KaA2I271ou93qin17uG"), adParams.adName)
            }
            else -> {
                logDebug(adUnitId, adFormat,
                    StringFog.decrypt("1K+w0pWQ14Kl0JWN1J+R0aSH1K+a3rS61Y6e0bmh2rO104mNAh8Q04m626qg0rmB"), adParams.adName)
            }
        }
        return true
    }

    /**
     * Records the current system time as the last load time for a specific ad unit.
     *
     * @param adUnitId The unique identifier for the ad unit.
     */
    fun recordLoadTime(adUnitId: String) {
        // Writes the key that getLoadTime reads, which the cooldown in tryShowAd measures from.
        sharedCache.putLong(showTimeKeyPrefix + adUnitId, System.currentTimeMillis())
    }

    /** Gets the stored count for the given ad unit id. */
    fun getImpressionCount(adUnitId: String): Int {
        return sharedCache.getInt(countKeyPrefix + adUnitId)
    }

    /**
     * Logs a warning-level message, prefixing it with the provided ad context information.
     *
     * @param adUnitId The ad unit identifier.
     * @param adFormat The format of the ad.
     * @param message The main warning message to be logged.
     * @param adLabel Optional label to identify the specific ad.
     */
    fun logWarning(
        adUnitId: String,
        adFormat: AdSlot,
        message: String,
        adLabel: String? = null,
    ) {
        val formattedMessage = StringBuilder()
            .append('[')
            .append(adLabel ?: "")
            .append(StringFog.decrypt("HxM="))
            .append(adUnitId)
            .append(StringFog.decrypt("HtSBjNSpuQk="))
            .append(adFormat)
            .append(StringFog.decrypt("bxMNCg8="))
            .append(message)
            .toString()

        AdLogger.warn(formattedMessage, StringFog.decrypt("fHJkdlVkVlhvVF5ZVFpX"))
    }

    /**
     * Retrieves previously cached ad units and their formats from storage, then iterates through them
     * to request the latest ad settings for each unit. Results and errors are logged.
     *
     * @param mEventDispatcher Supplies the common parameters added to each request.
     * @param adUnitId The value passed as the first argument of each request.
     * @param context The context passed to the request handler.
     */
    fun restoreCachedAds(mEventDispatcher: AdLogger, adUnitId: String, context: Context) {
        // Retrieve cached ad units from storage
        val encodedMap: String? = adCache.getString(cachedAdsKey)
        // With no stored index, decodedMap is null and no request is made.
        val decodedMap: Map<String, String>? = encodedMap?.let { JsonMapCodec.JsonEncoder.decode(it) }
        // Iterate through each cached ad unit and fetch the latest ad settings
        decodedMap?.forEach { (adUnitKey, adFormat) ->
            val request = AdInfo(adUnitId, adUnitKey, adFormat)
            // Common parameters are applied to each request separately for every cached unit.
            request.setFromMap(mEventDispatcher.commonParams)

            ApiRequester.request(
                StringFog.decrypt("QVZCQVhUV2xRR0IYRAIeAx5WVmxFWVhDHVRVQ25eXFVf"),
                request,
                AdResult::class.java,
                object : ApiRequester.RequestHandler<AdResult>(context) {
                    override fun onSuccess(mAdProperties: AdResult, content: String) {
                        val cachedContent: String? = CacheUtils.getCachedValue(adCache, adUnitKey)
                        // Rewrite the full entry only when the fetched content differs from the
                        // stored one or nothing is stored; otherwise only refresh the timestamp so
                        // isCacheValid treats the data as new again.
                        if (TextUtils.isEmpty(cachedContent) || content != cachedContent ) {
                            saveAd(adUnitKey, AdSlot.fromLabel(adFormat), mAdProperties)
                        } else {
                            adCache.putLong(loadTimeKeyPrefix + adUnitKey, System.currentTimeMillis()) // Update load time
                        }
                        logDebug(adUnitKey, AdSlot.fromLabel(adFormat), StringFog.decrypt("14qP0qC927a90IyZ1KiE0aeH1Lug0ruo"))
                    }

                    override fun deliverError(mError: AdError3) {
                        logDebug(adUnitKey, AdSlot.fromLabel(adFormat), StringFog.decrypt("14qP0qC927a90IyZ1KiE0aeH15eB34WSCA==") + "$mError")
                    }
                }
            )
        }
    }
}

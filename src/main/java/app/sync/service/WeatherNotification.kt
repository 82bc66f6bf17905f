/*
 * Builds and posts the app's weather notification. createDefaultNotification returns a plain
 * notification showing only the app display name. updateNotification reads the cached location,
 * realtime and daily results on the IO dispatcher, merges them into one WeatherDisplay and fills a
 * custom RemoteViews layout. It then attaches a tap intent, creates the channel on Android O and
 * later when it is absent, posts the notification under id 23841 and returns it. Each call shares
 * one date formatter, which is locked while it formats.
 */
package app.sync.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import app.base.framework.core.di.holder.ComponentHolder
import app.base.framework.core.tools.logging.Logger

import app.base.weather.lib.R
import app.base.weather.lib.data.remote.api.model.CityInfo
import app.base.weather.lib.data.remote.api.model.DailyForecast
import app.base.weather.lib.data.remote.api.model.LocationInfo
import app.base.weather.lib.data.remote.api.model.RealtimeWeather
import app.base.weather.lib.data.store.CityStore
import app.base.weather.lib.data.store.WeatherCache
import app.base.weather.lib.ui.display.WeatherDisplay
import app.base.weather.lib.ui.display.WeatherIconMapper
import app.base.weather.lib.ui.display.WeatherRepository

import app.common.strings.util.DecodedStrings
import app.common.text.codec.StringCodec
import app.config.core.runtime.AppConfig

import support.text.TextDecoder

class WeatherNotification {

    /**
     * SimpleDateFormat is not thread-safe, and this one instance serves every call, so formatting
     * is done inside synchronized(dateFormat).
     */
    private val dateFormat = SimpleDateFormat(StringCodec.decode(byteArrayOf(), 213))
    private val repository = WeatherRepository()
    /**
     * Read from ComponentHolder on each access, so this class never keeps its own Context.
     */
    private val context: Context
        get() = ComponentHolder.baseAppComponent.context()

    /**
     * Only builds the notification and does not post it. The title and text are both the app
     * display name, the notification can be dismissed and it shows no timestamp.
     */
    fun createDefaultNotification(): Notification {
        val notificationManager = NotificationManagerCompat.from(context)

        val builder = NotificationCompat.Builder(context, StringCodec.decode(byteArrayOf(), 1))
        builder.setTicker(StringCodec.decode(byteArrayOf(), 93))

        builder.setContentTitle(AppConfig.displayName().toString())
        builder.setContentText(AppConfig.displayName().toString())

        //通知图标
        builder.setSmallIcon(R.drawable.ic_launcher)
        builder.setOngoing(false)
        builder.setShowWhen(false)

        return builder.build()
    }

    /**
     * Suspends while the caches are read on Dispatchers.IO. The token comes from extras and is
     * null when extras is null; when it is non-empty it is added to the date line.
     */
    suspend fun updateNotification(extras: Bundle?): Notification {
        // 异步获取天气数据
        val token = extras?.getString(StringCodec.decode(byteArrayOf(), 171))
        // Each stage runs only if the stage before it produced a successful cache result. A
        // missing or failed location therefore gives an empty WeatherDisplay, and min/max are
        // filled only when both realtime and daily succeeded.
        val weatherNotification = withContext(Dispatchers.IO) {
            var info = WeatherCache.location.value?.run {
                // Assumes that a successful result carries a non-null value of this type, and the
                // cast fails otherwise.
                if (isSuccess()) value!! as LocationInfo
                else null
            }?.let {
                repository.displayOf(it).apply {
                    WeatherCache.realtime.value?.run {
                        if (isSuccess()) value!! as RealtimeWeather else null
                    }?.also { realtime ->
                        realtimeInfo = repository.mapRealtime(realtime).result()
                        WeatherCache.daily.value?.run {
                            if (isSuccess()) value!! as DailyForecast else null
                        }?.also {
                            val forecastCurrent = repository.mapDaily(it)
                            // Only the first mapped day supplies min/max. A null or empty day list
                            // leaves the display's existing values unchanged.
                            forecastCurrent.days?.let {
                                it.firstOrNull()?.let { current ->
                                    minTemperature = current.minTemperature
                                    maxTemperature = current.maxTemperature
                                }
                            }
                        }
                    }
                }
            }
            // Holds the display returned by apply, or null when no successful location was cached.
            info
        } ?: WeatherDisplay()

        val notificationManager = NotificationManagerCompat.from(context)

        // The status-bar icon falls back to the sunny drawable when skycon is null or empty.
        val drawResId = if (weatherNotification.skycon.isNullOrEmpty())
            R.drawable.ic_sunny_small
        else
            WeatherIconMapper.smallIconOf(weatherNotification.skycon.toString())

        // Uses the selected city's name on success and decoded fallback text on failure. It is
        // null when no city result is cached.
        val location = CityStore.selectedCity.value?.let {
            if (it.isSuccess()) (it.value!! as CityInfo).name
            else TextDecoder.decode(byteArrayOf(), 21)
        }
        // The intent action is the package name with a decoded suffix appended.
        val intent = Intent(
            DecodedStrings.appendDecoded(byteArrayOf(), 202, StringBuilder().append(context.packageName))
        )
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Request code 23841 matches the notification id. FLAG_UPDATE_CURRENT reuses an existing
        // PendingIntent and replaces its extras.
        val pendingIntent = PendingIntent.getActivity(
            context, 23841,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )

        // 构建通知
        val builder = NotificationCompat.Builder(context, TextDecoder.decode(byteArrayOf(), 77))

        builder.setTicker(TextDecoder.decode(byteArrayOf(), 51))


        // 创建RemoteViews对象并设置内容
        val remoteViews = RemoteViews(context.packageName, R.layout.notification_weather_real)

        remoteViews.setImageViewResource(
            R.id.ic_weather,
            WeatherIconMapper.iconOf(weatherNotification.skycon.toString())
        )

        // Debug builds show the app display name in place of the city.
        remoteViews.setTextViewText(
            R.id.city,
            if (AppConfig.isDebug()) AppConfig.displayName() else location
        )
        remoteViews.setTextViewText(R.id.temperature, weatherNotification.temperature)
        // A null or empty alert is replaced with decoded default text.
        remoteViews.setTextViewText(
            R.id.weather_alert,
            weatherNotification.alert.takeUnless { it.isNullOrEmpty() } ?: StringCodec.decode(byteArrayOf(), 85)
        )

        // 设置日期时间
        val now = synchronized(dateFormat) { dateFormat.format(Date()) }
        // Without a token the line reads the time plus a decoded suffix. With token "ab" it reads
        // the time, a decoded prefix, "ab" and ")".
        if (token.isNullOrEmpty()) {
            remoteViews.setTextViewText(
                R.id.date,
                DecodedStrings.newBuilder(now).append(StringCodec.decode(byteArrayOf(), 35)).toString()
            )
        } else {
            remoteViews.setTextViewText(
                R.id.date,
                DecodedStrings.newBuilder(now).append(StringCodec.decode(byteArrayOf(), 142))
                    .append(token).append(')').toString()
            )
        }

        remoteViews.setTextViewText(R.id.weather_sky, weatherNotification.skyText)

        // For example, a min of 12 and a max of 20 render as "12~20". Unset values render as the
        // text null.
        remoteViews.setTextViewText(
            R.id.weather_temp_range,
            "${weatherNotification.minTemperature}~${weatherNotification.maxTemperature}"
        )

        builder.setContent(remoteViews)


        // 设置通知的其他属性
        builder.setSmallIcon(drawResId)
        // The notification is ongoing only outside debug builds, so debug builds let the user
        // swipe it away.
        builder.setOngoing(!AppConfig.isDebug())
        builder.setContentIntent(pendingIntent)
        builder.setShowWhen(false)
        // 构建通知对象
        val notify = builder.build()

        // 存在旧渠道时将其删除
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager.getNotificationChannel(
                StringCodec.decode(byteArrayOf(), 163)
            ) != null
        ) {

            // Runs only when the channel looked up just above exists.
            notificationManager.deleteNotificationChannel(StringCodec.decode(byteArrayOf(), 134))
        }
        val newChannelId = TextDecoder.decode(byteArrayOf(), 248)
        // The channel is created only when it is absent, because calling createNotificationChannel
        // again does not change the importance or sound of an existing channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager.getNotificationChannel(newChannelId) == null) {
            val notificationChannel = NotificationChannel(
                TextDecoder.decode(byteArrayOf(), 232), TextDecoder.decode(byteArrayOf(), 175),
                NotificationManager.IMPORTANCE_HIGH
            )
            // Clearing the sound keeps this high-importance channel silent on each update.
            notificationChannel.setSound(null, null)
            //创建通道
            notificationManager.createNotificationChannel(notificationChannel)
        }

        // 发送通知
        notificationManager.notify(23841, notify)
        // Logged only after notify has been called.
        Logger.log(StringCodec.decode(byteArrayOf(), 212))
        return notify
    }

    companion object {
        init {
            StringCodec.decode(byteArrayOf(), 105)
            StringCodec.decode(byteArrayOf(), 140)
        }
    }
}

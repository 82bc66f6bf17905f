/*
 * Shows a report header for the current scene from the activity-shared ScenesViewModel. initData
 * parses a number from the scene config, keeps the larger of it and the value saved in
 * PreferenceStore, and pushes that into the fragment-scoped TimeAgoFormatter's LiveData, whose
 * observer renders tvCurrentValue. initView fills the other labels from unitMillis as assigned in
 * initData, plus a random estimate, three tier limits and a piecewise progress figure. When
 * ScenesManager enables effects it shows the first effect name and, after layout, attaches an
 * AnimationOverlay whose view onDestroyView removes.
 */
package app.landing.header.fragment

import androidx.core.view.doOnLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.cache.debug.EventDispatcher
import app.core.base.lib.di.module.BaseAppHolder
import app.framework.base.core.util.format.SizeFormatter
import app.storage4.PreferenceStore
import app.ui.base.binding.BaseBindingFragment
import app.guide.ui.AnimationOverlay
import app.main.scenes.R
import app.main.scenes.databinding.LandingHeaderReportBinding
import app.junk.select.ad.CoolDownViewModelFactory
import app.junk.select.ad.ScenesViewModel
import app.text.codec.impl.core.StringDecoder
import app.text.helper.TextBuildHelper
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import support.strings.ByteStringDecoder

class LandingHeaderReportFragment : BaseBindingFragment<LandingHeaderReportBinding, ScenesViewModel>() {
    /**
     * ViewModelProvider(this) keeps the formatter in this fragment's own ViewModelStore, so it is
     * not shared with other fragments.
     */
    private val timeAgoFormatter: TimeAgoFormatter by lazy {
        ViewModelProvider(this).get(TimeAgoFormatter::class.java)
    }
    
    private val animationOverlay: AnimationOverlay by lazy {
        AnimationOverlay()
    }
    
    /**
     * Holds the view returned by the last showOver so it can be removed before a new overlay is
     * shown and when the view is destroyed; null until the first layout pass.
     */
    private var overlayView: android.view.View? = null
    
    override fun getLayoutId(): Int {
        return R.layout.scenes_fragment_landing_header_report
    }
    
    override fun getViewModel(): ScenesViewModel {
        // Scoped to the activity, so every fragment in the same activity gets the same
        // ScenesViewModel instance.
        return ViewModelProvider(
            requireActivity(), CoolDownViewModelFactory()
        ).get(ScenesViewModel::class.java)
    }
    
    override fun initData() {
        // The type's string form must be numeric text; otherwise toLong throws
        // NumberFormatException.
        val sceneId = mModel.sceneConfig.type.toString().toLong()
        
        var currentValue = sceneId
        // unitMillis keeps the raw value before the merge below, so initView's labels can differ
        // from the merged value shown in tvCurrentValue.
        timeAgoFormatter.unitMillis = currentValue
        
        // 保存并沿用历史最大值
        val savedValue = PreferenceStore.preferences.getLong(ByteStringDecoder.decode(byteArrayOf(), 209), 0L)
        // Example: saved 500 and current 300 leaves currentValue at 500 and writes nothing; saved
        // 200 and current 300 writes 300. Equal values are written again.
        if (savedValue <= currentValue) {
            PreferenceStore.putValue(StringDecoder.decode(byteArrayOf(), 245), currentValue)
        } else {
            currentValue = savedValue
        }
        // LiveData hands this latest value to the observer registered below once the fragment
        // becomes active.
        timeAgoFormatter.liveData.value = currentValue
        
        // 观察TimeAgoFormatter的数值变化
        val timeObserver = Observer<Long> { millis ->
            val start = SizeFormatter.formatNumber(millis)
            val end = SizeFormatter.formatUnit(millis)
            val valueView = mBinding.tvCurrentValue
            // Text is the helper-built prefix, a decoded separator, the number, its unit and a
            // decoded suffix.
            valueView.text = TextBuildHelper.startBuilder(byteArrayOf(), 193, valueView)
                .append(ByteStringDecoder.decode(byteArrayOf(), 10)).append(start).append(end)
                .append(StringDecoder.decode(byteArrayOf(), 144)).toString()
        }
        
        // Observes while this fragment's lifecycle is at least STARTED and is removed
        // automatically when it is destroyed.
        timeAgoFormatter.liveData.observe(this, timeObserver)
    }
    
    override fun initView() {
        EventDispatcher.trackScreen(StringDecoder.decode(byteArrayOf(), 206))
        
        // 设置场景名称显示
        val sceneName = mModel.sceneConfig.title
        var sceneNameText = ByteStringDecoder.decode(byteArrayOf(), 251)
        // Only a title that differs from the decoded string is passed through the helper;
        // otherwise the default text stays.
        if (ByteStringDecoder.decode(byteArrayOf(), 186) != sceneName) {
            val builder = StringBuilder().append(sceneName.toString())
            sceneNameText = TextBuildHelper.appendAndBuild(byteArrayOf(), 174, builder)
        }
        mBinding.tvSceneName.text = sceneNameText
        
        // 设置基础数值显示
        val baseTimeMillis = timeAgoFormatter.unitMillis
        val baseStart = SizeFormatter.formatNumber(baseTimeMillis)
        val baseEnd = SizeFormatter.formatUnit(baseTimeMillis)
        mBinding.tvBaseValue.text = baseStart + baseEnd + ByteStringDecoder.decode(byteArrayOf(), 0)
        
        // 设置随机估算数值
        val randomTimeSpan = (timeAgoFormatter.unitMillis / (Math.random() + 4)).roundToLong()
        val randomStart = SizeFormatter.formatNumber(randomTimeSpan)
        val randomEnd = SizeFormatter.formatUnit(randomTimeSpan)
        mBinding.tvRandomValue.text = randomStart + randomEnd + ByteStringDecoder.decode(byteArrayOf(), 104)
        
        // 设置各档位数值
        val medium = timeAgoFormatter.formatDuration(timeAgoFormatter.sizeLimitMedium)
        val maxSpan = timeAgoFormatter.formatDuration(timeAgoFormatter.sizeLimitLarge)
        val minSpan = timeAgoFormatter.formatDuration(timeAgoFormatter.sizeLimitSmall)
        
        val mediumView = mBinding.tvMedium
        mediumView.text = TextBuildHelper.startBuilder(byteArrayOf(), 38, mediumView)
            .append(ByteStringDecoder.decode(byteArrayOf(), 22)).append(medium).toString()
        val maxView = mBinding.tvMax
        maxView.text = TextBuildHelper.createBuilder(byteArrayOf(), 146, maxView)
            .append(ByteStringDecoder.decode(byteArrayOf(), 132)).append(maxSpan).toString()
        val minView = mBinding.tvMin
        minView.text = TextBuildHelper.createBuilder(byteArrayOf(), 122, minView)
            .append(ByteStringDecoder.decode(byteArrayOf(), 147)).append(minSpan).toString()
        
        // 按数值分段计算进度百分比
        val currentTime = timeAgoFormatter.unitMillis
        val progress: String
        
        // Each band maps linearly onto a progress range: 0–10, 10–20, 20–30, 30–40, 40–50, 50–70,
        // 70–85 and 85–98. For example, 16777216 lies in the second band, so (8388608 / 8388608 /
        // 3 * 10 + 10) rounds to 13. Negative values and values above the top band fall through to
        // the decoded text.
        if (currentTime >= 0L && currentTime <= 8388608L) {
            progress = (currentTime.toFloat() / 8388608 * 10 + 0).roundToInt().toString()
        } else if (currentTime > 8388608L && currentTime <= 33554432L) {
            progress = ((currentTime - 8388608L).toFloat() / 8388608 / 3 * 10 + 10).roundToInt().toString()
        } else if (currentTime > 33554432L && currentTime <= 83886080L) {
            progress = ((currentTime - 33554432L).toFloat() / 8388608 / 6 * 10 + 20).roundToInt().toString()
        } else if (currentTime > 83886080L && currentTime <= 167772160L) {
            progress = ((currentTime - 83886080L).toFloat() / 8388608 / 10 * 10 + 30).roundToInt().toString()
        } else if (currentTime > 167772160L && currentTime <= 419430400L) {
            progress = ((currentTime - 167772160L).toFloat() / 8388608 / 30 * 10 + 40).roundToInt().toString()
        } else if (currentTime > 419430400L && currentTime <= 838860800L) {
            progress = ((currentTime - 419430400L).toFloat() / 8388608 / 25 * 10 + 50).roundToInt().toString()
        } else if (currentTime > 838860800L && currentTime <= 1677721600L) {
            progress = ((currentTime - 838860800L).toFloat() / 8388608 / 100 * 15 + 70).roundToInt().toString()
        } else if (currentTime > 1677721600L && currentTime <= 4194304000L) {
            progress = ((currentTime - 1677721600L).toFloat() / 8388608 / 300 * 13 + 85).roundToInt().toString()
        } else {
            progress = StringDecoder.decode(byteArrayOf(), 232)
        }
        
        val progressView = mBinding.tvProgress
        val progressBuilder = TextBuildHelper.startBuilder(byteArrayOf(), 232, progressView)
        // Inserts the progress figure between the helper prefix and the decoded suffix added on
        // the next line.
        TextBuildHelper.appendTo(byteArrayOf(), 33, progressBuilder, progress)
        progressView.text = progressBuilder.append(StringDecoder.decode(byteArrayOf(), 101)).toString()
        
        val sceneManager = ScenesManager.getInstance()
        // When effects are disabled, layoutEffect keeps whatever visibility the layout gives it.
        if (sceneManager.isEffectEnabled()) {
            mBinding.layoutEffect.visibility = android.view.View.VISIBLE
            
            // 取第一个效果项的名称
            val currentScene = mModel.currentScene
            val visualEffects = currentScene.sceneIds
            
            // sceneIds may be null or empty, in which case the name text is set to null and the
            // click listener receives a null id.
            val firstEffectId = visualEffects?.firstOrNull()
            val effectName = if (firstEffectId != null) {
                mModel.currentScene.getSceneName(firstEffectId)
            } else {
                null
            }
            
            mBinding.tvEffectName.text = effectName
            
            mBinding.tvEffectName.setOnClickListener(EffectClickListener(this, firstEffectId))
            
            // 布局完成后替换并显示引导动画
            mBinding.tvEffectName.doOnLayout {
                // Removing the previous overlay first keeps repeated layouts from stacking
                // duplicate overlays.
                animationOverlay.removeFromParent(overlayView)
                
                val resources = BaseAppHolder.baseAppComponent.application().resources
                overlayView = animationOverlay.showOver(
                    mBinding.layoutEffect,
                    mBinding.layoutGuide,
                    20,
                    (TextBuildHelper.displayMetrics(byteArrayOf(), 28, resources).density * -30.0f + 0.5f).toInt(),
                    100f
                )
            }
        }
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        // 清理动画覆盖
        animationOverlay.removeFromParent(overlayView)
    }
}

/*
 * Builds one day tile of a sign-in reward row from XML attributes. The day number, reward type and
 * reward count choose the layout, the reward icon and the labels. Once shakeAnimator has been
 * started, LoopAnimatorListener restarts it after each run while shouldAnimate holds, so the
 * reward icon keeps bobbing. showSigned switches the tile to its signed look and ends that loop.
 */
package com.norsalix.art.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.norsalix.art.R

class SignInDayView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var dayCount: Int = 0
        private set
    var rewardType: Int = 0 // 0: coins, 1: hint, 2: separate layout, never animated
        private set
    var rewardCount: Int = 0
        private set

    private var container: ConstraintLayout? = null

    @JvmField
    var dayText: AppCompatTextView? = null
    private var checkIcon: AppCompatImageView? = null
    private var rewardIcon: AppCompatImageView? = null
    private var rewardText: AppCompatTextView? = null
    private var signedIn: Boolean = false
    @JvmField
    var visible = false

    @JvmField
    val shakeAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, -10f, 0f, -10f, 0f).apply {
        interpolator = LinearInterpolator()
        duration = 1000
        startDelay = 100

        addUpdateListener { valueAnimator ->
            val value = valueAnimator.animatedValue as Float
            rewardIcon?.translationY = value
        }
        addListener(LoopAnimatorListener(this, this@SignInDayView))
    }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.SignInDayView).apply {
            try {
                dayCount = getInteger(R.styleable.SignInDayView_day, 0)
                rewardType = getInt(R.styleable.SignInDayView_reward_type, 0)
                rewardCount = getInteger(R.styleable.SignInDayView_reward_count, 0)
            } finally {
                recycle()
            }
        }
        // rewardType is read before inflating because type 2 uses a different layout. Any id
        // missing from that layout leaves its field null, and all later uses go through ?.
        LayoutInflater.from(context).inflate(if (rewardType == 2) {
            R.layout.layout_sign_in_day_reward
        } else {
            R.layout.layout_sign_in_day
        }, this, true)

        container = findViewById(R.id.container)
        dayText = findViewById(R.id.day_text)
        checkIcon = findViewById(R.id.check_icon)
        rewardIcon = findViewById(R.id.reward_icon)
        rewardText = findViewById(R.id.reward_text)

        dayText?.text = context.getString(R.string.label_sign_in_days, dayCount)

        // The coin count picks the icon. Above 40 gives coin_3, 21 to 40 gives coin_2, and 20 or
        // less gives coin_1, so 30 coins shows coin_2. Other types use 0.
        @DrawableRes val rewardIconId = when (rewardType) {
            0 -> when {
                rewardCount > 40 -> R.drawable.ic_item_coin_3
                rewardCount > 20 -> R.drawable.ic_item_coin_2
                else -> R.drawable.ic_item_coin_1
            }
            1 -> R.drawable.ic_item_hint
            else -> 0
        }

        rewardIcon?.setImageResource(rewardIconId)
        rewardText?.text = context.getString(R.string.label_item_count, rewardCount)
    }

    fun showSigned() {
        // signedIn is set before cancel() because cancel also delivers onAnimationEnd to
        // LoopAnimatorListener. shouldAnimate must already be false then, or the animator restarts
        // at once.
        signedIn = true

        shakeAnimator.cancel()

        container?.setBackgroundResource(R.drawable.shape_sign_in_day_reward_skipped)
        rewardText?.setTextColor(Color.WHITE)
        checkIcon?.visibility = View.VISIBLE
        dayText?.visibility = View.GONE
    }

    fun shouldAnimate(): Boolean {
        // All four must hold: the caller-set visible flag is true, the day is not yet signed, the
        // layout is not type 2, and a reward icon exists.
        return visible && !signedIn && rewardType != 2 && rewardIcon != null
    }
}

/*
 * Abstract base of the lottery wheel layout's binding, which holds ten view fields that a subclass
 * must supply already found, and passes the binding component and observed-field count on to
 * ViewDataBinding. Nothing here looks up or checks a view, so each argument is stored as given and
 * a null one leaves its field null. All fields are final, so a binding's views are fixed once it
 * is built.
 */
package app.lottery.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.mc.cpyr.module_lottery.mvvm.view.widgets.ResidueDegreeView;

/** Base of the wheel widget's binding (game_lottery_layout_lottery), with the views [LotteryView] uses. */
public abstract class LotteryBindingBase extends ViewDataBinding {

    public final AppCompatTextView tipView;
    public final FrameLayout adContainer;
    public final AppCompatImageView dialView;
    public final AppCompatImageView footView;
    public final AppCompatImageView listView;
    public final RecyclerView stageRv;
    public final LottieAnimationView lotteryAnimView;
    public final AppCompatImageView lotteryStartIv;
    public final AppCompatImageView lotteryResultView;
    public final ResidueDegreeView residueDegreeView;

    /**
     * The view arguments follow the field order. localFieldCount is how many observable fields the
     * subclass will track, and that subclass chooses it.
     */
    protected LotteryBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
            AppCompatTextView tipView, FrameLayout adContainer, AppCompatImageView dialView,
            AppCompatImageView footView, AppCompatImageView listView, RecyclerView stageRv,
            LottieAnimationView lotteryAnimView, AppCompatImageView lotteryStartIv,
            AppCompatImageView lotteryResultView, ResidueDegreeView residueDegreeView) {
        super(bindingComponent, root, localFieldCount);
        this.tipView = tipView;
        this.adContainer = adContainer;
        this.dialView = dialView;
        this.footView = footView;
        this.listView = listView;
        this.stageRv = stageRv;
        this.lotteryAnimView = lotteryAnimView;
        this.lotteryStartIv = lotteryStartIv;
        this.lotteryResultView = lotteryResultView;
        this.residueDegreeView = residueDegreeView;
    }
}

package lottery.mvvm.ui

class LotteryResetLambda(val owner: LotteryResetScope) : (Int) -> Unit {
    override fun invoke(it: Int) {
        owner.`this$0`.showWheel()
        owner.`this$0`.playSpinEffect()
    }
}

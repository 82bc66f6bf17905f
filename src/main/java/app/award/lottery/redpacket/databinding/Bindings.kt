package app.award.lottery.redpacket.databinding

/** The gift dialog's binding under the name its listeners import. */
typealias GiftBigDialogBinding = app.lib.common.core.databinding.GiftBigDialogBinding

/** The lottery red packet's binding under the name its count-down uses. */
typealias AdRewardBinding = app.award.databinding.AdRewardBinding

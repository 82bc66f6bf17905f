package app.award.databinding

/** The tips dialog's binding under the name its count-down uses. */
typealias PhraseWrongTipsDialogBinding = LibcommonFragmentPhraseWrongTipsDialogBinding

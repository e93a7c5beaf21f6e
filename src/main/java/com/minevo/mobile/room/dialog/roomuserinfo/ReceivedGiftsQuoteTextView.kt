package com.minevo.mobile.room.dialog.roomuserinfo

import com.qualerix.androidx.widget.DrawableTextView
import io.reactivex.disposables.CompositeDisposable

class ReceivedGiftsQuoteTextView protected constructor() : DrawableTextView(null, null) {
    val compositeDisposable: CompositeDisposable = CompositeDisposable()

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Once disposed, the container disposes anything added to it later.
        compositeDisposable.dispose()
    }
}

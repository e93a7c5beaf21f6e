/*
 * Shows one type's preset options in a four-column grid and reports taps. The type comes from the
 * SelectItemView styleable and SelectItemUIModel supplies the list. The first entry starts as
 * _selectItemData, and each valid tap updates it, informs _delegate and moves the adapter's
 * highlight.
 */
package com.minevo.mobile.room.avroom.dialog.redpackage.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelridor.erban.R
import com.minevo.mobile.room.avroom.dialog.redpackage.adapter.SelectItemAdapter
import com.minevo.mobile.utils.weak

class SelectItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attributeSet, defStyleAttr), BaseQuickAdapter.OnItemClickListener {

    private var type: Int

    var _delegate: SelectItemViewDelegate? by weak()

    var _selectItemData: String

    private var itemAdapter: SelectItemAdapter

    init {
        val attrs = context.obtainStyledAttributes(attributeSet, R.styleable.SelectItemView)

        // Reads attribute index 0 of the styleable and defaults to type 0 when it is unset.
        type = attrs.getInt(0, 0)
        attrs.recycle()

        setHasFixedSize(true)
        layoutManager = GridLayoutManager(context, 4)

        // adapter
        itemAdapter = SelectItemAdapter().apply {
            setOnItemClickListener(this@SelectItemView)
        }
        adapter = itemAdapter
        // 禁用动画
        (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        val items = SelectItemUIModel.create(type).items
        // Index 0 always exists because SelectItemUIModel never yields an empty list.
        _selectItemData = items[0]
        itemAdapter.setNewData(items)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Positions outside the current data are ignored. The delegate hears about a tap before
        // the adapter moves the highlight.
        if (position >= 0 && position < itemAdapter.data.size) {
            _selectItemData = itemAdapter.data[position]
            _delegate?.onItemSelected(type, _selectItemData, position)
            itemAdapter.setSelectPosition(position)
        }
    }
}

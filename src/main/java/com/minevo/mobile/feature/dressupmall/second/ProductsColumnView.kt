package com.minevo.mobile.feature.dressupmall.second

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.minevo.mobile.component.BaseDialog

class ProductsColumnView(private val recyclerView: RecyclerView) : BaseDialog(recyclerView) {

  val adapter = ProductsColumnAdapter()

  private fun setupRecyclerView() {
    recyclerView.layoutManager = LinearLayoutManager(context)
    recyclerView.adapter = adapter
  }

  /**
   * The adapter already exists at construction, but it is attached to the RecyclerView only here.
   */
  override fun onCreate(owner: LifecycleOwner) {
    super.onCreate(owner)
    setupRecyclerView()
  }

  /**
   * The selection index returns to the first column unless an empty list was ignored; the
   * selected flags come from the list itself.
   */
  fun setItems(list: List<DressUpTab>) {
    adapter.items = list
  }
}

/*
 * Resolves the web-view screen's toolbar, menu text and container from an inflated LinearLayout
 * root and passes them to ActivityCommonWebViewBinding. The public constructor builds a four-slot
 * array through mapBindings, and the private one casts the slots and tags the root. The dirty flag
 * links invalidateAll, hasPendingBindings and executeBindings; executeBindings only sets the flag
 * back to 0 because nothing is evaluated.
 */
package com.pelridor.erban.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

/**
 * ActivityCommonWebViewBinding的实现类
 */
public class ActivityCommonWebViewBindingImpl extends ActivityCommonWebViewBinding {

  // 脏数据标志位，用于优化绑定性能
  private long dirtyFlags = -1;
  
  // 根视图，存储对整个布局的直接引用
  private final android.widget.LinearLayout rootLayout;

  // 包含的子布局，此布局没有包含其他布局
  private static final ViewDataBinding.IncludedLayouts includes = null;
  
  // 视图资源ID到绑定数组下标的映射
  private static final android.util.SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new android.util.SparseIntArray();
    
    // 将布局中视图的资源ID映射到绑定数组下标
    viewsWithIds.put(R.id.toolbar, 1);           // 工具栏
    viewsWithIds.put(R.id.tvMenu, 2);           // 菜单TextView
    // Here the slots follow the same order as the superclass parameters, so bindings[1] to
    // bindings[3] pass straight through. 3 is the highest index, which matches the count of 4
    // given to mapBindings.
    viewsWithIds.put(R.id.web_view_container, 3); // WebView容器
  }

  // 构造函数：创建绑定实现实例
  public ActivityCommonWebViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings方法将根视图与布局中的子视图进行绑定
    // 第3个参数4表示布局中主要视图的数量（1个根视图 + 3个子视图）
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
  }

  // 私有构造函数：初始化绑定实现实例
  private ActivityCommonWebViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 调用父类构造函数，传递所有必要参数
    super(bindingComponent, root, 0
        // 传递映射的子视图
        // bindings[0]是根视图，bindings[1]到bindings[3]是布局中的3个子视图
        , (com.qualerix.androidx.widget.AppToolBar) bindings[1] // 工具栏
        , (android.widget.TextView) bindings[2]           // 菜单
        , (android.widget.FrameLayout) bindings[3]       // WebView容器
        );
    
    // 初始化根视图引用，并设置标签为null
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    
    // 将绑定实例设置为根视图的标签
    setRootTag(root);
    
    // 使所有DataBinding表达式无效，触发重新绑定
    invalidateAll();
  }

  // 执行绑定逻辑，此布局没有绑定表达式，只需重置脏数据标志
  @Override
  protected void executeBindings() {
    // 同步块确保线程安全
    synchronized(this) {
      // 标记已处理的绑定，重置脏数据标志
      dirtyFlags = 0;
    }
  }

  // 检查是否有待处理的绑定
  @Override
  public boolean hasPendingBindings() {
    // Starts true after construction, because invalidateAll sets the flag to 1, and turns false
    // only once executeBindings has cleared it.
    synchronized(this) {
      // 检查脏数据标志，确认是否有待处理的绑定
      return dirtyFlags != 0;
    }
  }
  
  // 使所有数据绑定表达式无效
  @Override
  public void invalidateAll() {
    // Writing 1 inside the lock and calling requestRebind outside it keeps the lock held only for
    // the write. Any nonzero value makes hasPendingBindings report true.
    synchronized (this) {
      // 将脏数据标志设为1，表示所有字段都需要更新
      dirtyFlags = 1;
    }
    // 请求重新绑定，更新所有数据绑定表达式
    requestRebind();
  }

  // 字段变更回调方法
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // 在此处理字段变更逻辑，目前没有需要处理的字段，返回false
    return false;
  }

  // 设置变量值
  @Override
  public boolean setVariable(int variableId, Object value) {
    // 始终处理变量设置，返回true
    return true;
  }

}

/*
 * Turns an inflated compose-view layout into ActivityComposeViewBinding fields without evaluating
 * any expressions. mapBindings fills three slots: the root LinearLayoutCompat in slot 0, and the
 * toolbar and ComposeView in the slots the static table gives them. The private constructor casts
 * them, tags the root and calls invalidateAll. invalidateAll sets the dirty flag and requests a
 * rebind, hasPendingBindings reports the flag, and executeBindings only clears it.
 */
package com.pelridor.erban.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

/**
 * ActivityComposeViewBinding的实现类
 */
public class ActivityComposeViewBindingImpl extends ActivityComposeViewBinding {

  // 脏数据标志位，用于优化绑定性能
  private long dirtyFlags = -1;
  
  // 根视图，存储对整个布局的直接引用
  private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

  // 包含的子布局，此布局没有包含其他布局
  private static final ViewDataBinding.IncludedLayouts includes = null;
  
  // 视图资源ID到绑定数组下标的映射
  // 用于在绑定过程中快速查找对应的视图
  private static final android.util.SparseIntArray viewsWithIds;
  static {
    // SparseIntArray比HashMap更高效，适合key为int类型的映射
    viewsWithIds = new android.util.SparseIntArray();
    
    // 将布局中视图的资源ID映射到绑定数组下标
    viewsWithIds.put(R.id.toolbar, 1);           // 工具栏
    // compose_view takes slot 2 and toolbar takes slot 1, yet the superclass expects the
    // ComposeView first, so the constructor passes bindings[2] before bindings[1]. Swapping these
    // numbers without swapping the casts would pair each cast with the wrong view.
    viewsWithIds.put(R.id.compose_view, 2);       // ComposeView
  }

  // 构造函数：创建绑定实现实例
  // 参数bindingComponent：数据绑定组件
  // 参数root：被绑定的根视图，这是布局的实际视图实例
  public ActivityComposeViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings方法将根视图与布局中的子视图进行绑定
    // 第3个参数3表示布局中主要视图的数量（1个根视图 + 2个子视图）
    // 第4个参数includes为null，表示没有包含其他布局
    // 第5个参数viewsWithIds用于优化视图查找
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
  }

  // 私有构造函数：初始化绑定实现实例
  // 参数bindingComponent：数据绑定组件
  // 参数root：根视图
  // 参数bindings：映射后的视图对象数组
  private ActivityComposeViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 调用父类构造函数，传递所有必要参数
    super(bindingComponent, root, 0
        // 传递映射的子视图
        // bindings[0]是根视图（即root）
        // bindings[1]到bindings[2]是布局中的2个子视图
        , (androidx.compose.ui.platform.ComposeView) bindings[2] // ComposeView
        , (com.qualerix.androidx.widget.AppToolBar) bindings[1]       // 工具栏
        );
    
    // 初始化根视图引用
    // bindings[0]是根视图，这里将其强制转换为具体类型并保存引用
    this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    
    // 清除根视图上的布局标签
    this.rootLayout.setTag(null);
    
    // 将绑定实例设置为根视图的标签
    // 这样可以通过DataBindingUtil.findBinding(view)找到对应的绑定实例
    setRootTag(root);
    
    // 使所有DataBinding表达式无效，触发重新绑定
    invalidateAll();
  }

  // 执行绑定逻辑
  // 此布局没有绑定表达式，只需重置脏数据标志
  @Override
  protected void executeBindings() {
    // 同步块确保线程安全，防止多线程同时访问导致的数据不一致
    synchronized(this) {
      // 标记已处理的绑定，重置脏数据标志
      dirtyFlags = 0;
    }
  }

  // 检查是否有待处理的绑定
  // 此方法用于优化性能，当没有数据变更时避免不必要的绑定操作
  @Override
  public boolean hasPendingBindings() {
    // Reads the flag under the lock that invalidateAll and executeBindings also take, so the
    // result reflects the latest write from any thread. It is true right after construction.
    synchronized(this) {
      // 检查脏数据标志，闲置状态返回false（无待处理绑定）
      // 有任何变更时返回true（有待处理绑定）
      return dirtyFlags != 0;
    }
  }
  
  // 使所有数据绑定表达式无效
  // 此方法当需要强制更新所有绑定时调用
  @Override
  public void invalidateAll() {
    // During construction this overwrites the field's initial -1, so the flag holds 1 rather than
    // all ones whenever work is pending. requestRebind is called after the lock is released.
    synchronized (this) {
      // 将脏数据标志设为1，表示所有字段都需要更新
      dirtyFlags = 1;
    }
    // 请求重新绑定，更新所有数据绑定表达式
    requestRebind();
  }

  // 字段变更回调方法
  // 此方法由DataBinding框架自动调用，当绑定字段发生变更时调用
  // 参数localFieldId：变更字段的ID
  // 参数object：变更的对象实例
  // 参数fieldId：字段ID
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // 目前没有需要处理的字段
    return false;
  }

  // 设置变量值
  // 此方法由DataBinding框架自动调用，当布局中的变量需要更新时调用
  // 参数variableId：变量ID
  // 参数value：新的变量值
  // 返回值：表示是否处理了该变量，始终为true
  @Override
  public boolean setVariable(int variableId, Object value) {
    // 此布局没有变量，始终返回true
    return true;
  }

}

/*
 * Binds the match-item layout to typed view references without running any binding expressions. A
 * static table gives each child view ID a slot number. The public constructor has mapBindings fill
 * a ten-slot array from the root. The private constructor then casts each slot to its view type,
 * hands the views to the superclass, keeps slot 0 as the LinearLayout root, tags that root and
 * calls invalidateAll. One dirty flag, guarded by one lock, links invalidateAll (which sets it and
 * requests a rebind), hasPendingBindings (which reports it) and executeBindings (which clears it).
 */
package com.pelridor.erban.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

/**
 * ActivityComeAcrossMatchItemBinding 的实现类
 */
public class ActivityComeAcrossMatchItemBindingImpl extends ActivityComeAcrossMatchItemBinding {

    // 脏数据标志位，用于优化绑定性能
    // 初始值设为 -1L，表示所有字段都需要更新
    private long dirtyFlags = -1;
    
    // 根视图，存储对整个布局的直接引用
    // LinearLayout是布局的根元素
    private final android.widget.LinearLayout rootLayout;

    // 包含的子布局，此布局没有包含其他布局
    private static final ViewDataBinding.IncludedLayouts includes = null;
    
    // 视图资源ID到绑定数组下标的映射
    // 用于在绑定过程中快速查找对应的视图
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // SparseIntArray比HashMap更高效，适合key为int类型的映射
        viewsWithIds = new android.util.SparseIntArray();
        
        // 将布局中视图的资源ID映射到绑定数组下标
        viewsWithIds.put(R.id.avatar, 1);           // 头像ImageView
        // Slot numbers are what the private constructor indexes: the view registered here as 2 is
        // read back as bindings[2], so renumbering an entry means changing its cast in the
        // constructor as well.
        viewsWithIds.put(R.id.left_overlay, 2);     // 左遮罩ImageView
        viewsWithIds.put(R.id.right_overlay, 3);    // 右遮罩ImageView
        viewsWithIds.put(R.id.rl_info_container, 4); // 信息容器RelativeLayout
        viewsWithIds.put(R.id.nick, 5);             // 昵称TextView
        viewsWithIds.put(R.id.iv_sex, 6);           // 性别ImageView
        viewsWithIds.put(R.id.tv_age, 7);           // 年龄TextView
        viewsWithIds.put(R.id.iv_country, 8);       // 国家ImageView
        // 9 is the highest slot, so a new entry would take slot 10 and would need the count passed
        // to mapBindings raised to 11, otherwise the array has no room for it.
        viewsWithIds.put(R.id.country_text_view, 9);// 国家文本TextView
    }

    // 构造函数：创建绑定实现实例
    // 参数bindingComponent：数据绑定组件
    // 参数root：被绑定的根视图，这是布局的实际视图实例
    public ActivityComeAcrossMatchItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings方法将根视图与布局中的子视图进行绑定
        // 第3个参数10表示布局中主要视图的数量（1个根视图 + 9个子视图）
        // 第4个参数includes为null，表示没有包含其他布局
        // 第5个参数viewsWithIds用于优化视图查找
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }

    // 私有构造函数：初始化绑定实现实例
    // 参数bindingComponent：数据绑定组件
    // 参数root：根视图
    // 参数bindings：映射后的视图对象数组
    private ActivityComeAcrossMatchItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 调用父类构造函数，传递所有必要参数
        super(bindingComponent, root, 0
            // 传递映射的子视图
            // bindings[0]是根视图（即root）
            // bindings[1]到bindings[9]是布局中的9个子视图
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1] // 头像
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]       // 国家文本
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]      // 国家图片
            , (android.widget.ImageView) bindings[6]                          // 性别图标
            , (android.widget.ImageView) bindings[2]                          // 左遮罩
            , (android.widget.TextView) bindings[5]                          // 昵称
            , (android.widget.ImageView) bindings[3]                          // 右遮罩
            , (android.widget.RelativeLayout) bindings[4]                     // 信息容器
            , (android.widget.TextView) bindings[7]                          // 年龄
            );
        
        // 初始化根视图引用
        // bindings[0]是根视图，这里将其强制转换为具体类型并保存引用
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        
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
        // The same lock guards every read and write of dirtyFlags, so each thread sees the latest
        // value. Right after construction the flag is 1, so this returns true until
        // executeBindings sets it back to 0.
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
        // Any nonzero value counts as pending, so 1 is enough even though the field starts at -1,
        // which has all 64 bits set. The flag is written before requestRebind is called, so a
        // rebind started by that call already finds it set.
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

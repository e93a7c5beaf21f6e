package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads: it merges the app module's mapper, named by its package
 * rather than constructed, so it is loaded when a binding is first looked up.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.pelridor.erban");
    }
}

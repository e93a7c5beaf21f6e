package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads: it merges the app module's mapper. The app mapper is
 * named rather than constructed, so it is loaded when a binding is first looked up and only if it
 * is part of the build.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.pelridor.erban.DataBinderMapperImpl");
    }
}

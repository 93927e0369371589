/*
 * Its constructor registers the mapper of the com.dranolix.mobile.hub package, so every layout
 * lookup made through the merged mapper is answered by that one.
 */
package androidx.databinding;

/**
 * What the data-binding compiler makes for an app: DataBindingUtil loads this class and reaches the
 * app's own mapper through it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new com.dranolix.mobile.hub.DataBinderMapperImpl());
    }
}

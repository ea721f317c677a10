package androidx.databinding;

/**
 * The merged mapper that {@code DataBindingUtil} instantiates by this exact name; it chains the
 * app's own mapper (which in turn adds the library mappers it depends on).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Package-private, so it can only be created from within androidx.databinding.
     */
    DataBinderMapperImpl() {
        addMapper(new com.miravia.aiasst.DataBinderMapperImpl());
    }
}

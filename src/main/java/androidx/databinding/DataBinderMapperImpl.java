package androidx.databinding;

/**
 * Loaded by DataBindingUtil: registers the app's own mapper (no data binding compiler runs in this build).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Package-private is enough, since DataBindingUtil sits in this package.
     */
    DataBinderMapperImpl() {
        addMapper(new com.solmetec.hotcar.HotcarDataBinderMapper());
    }
}

package androidx.databinding;

/** What the databinding compiler generates in the app module (DataBindingUtil.sMapper instantiates it). */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // The app module's mapper is merged in here so its generated bindings can be resolved from
        // this entry point.
        addMapper(new com.telbenor.horrormodwednesday.DataBinderMapperImpl());
    }
}

package androidx.databinding;

/**
 * The mapper DataBindingUtil looks up by name: it resolves the app's layouts through the app's
 * own mapper, which in turn brings in the base adapters.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.tallevio.raki.DataBinderMapperImpl());
  }
}

package androidx.databinding;

/**
 * The mapper DataBindingUtil instantiates. It merges the app's mapper, which in turn adds the
 * databinding-adapters mapper as a dependency. It waits in pending/ with
 * com.garroro.android.DataBinderMapperImpl and moves into the build with it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.garroro.android.DataBinderMapperImpl());
  }
}

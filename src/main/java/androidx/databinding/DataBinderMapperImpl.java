package androidx.databinding;

/**
 * The mapper DataBindingUtil creates: it hands layouts to the app's own mapper, which adds the
 * mappers of the libraries that use data binding.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new io.tordazo.DataBinderMapperImpl());
  }
}

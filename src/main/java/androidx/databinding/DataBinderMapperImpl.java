package androidx.databinding;

/**
 * The merged mapper that the data-binding compiler generates for the app: DataBindingUtil creates
 * it, and it adds the app's own mapper (which brings in the base adapters' mapper as a dependency).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Package-private, since only DataBindingUtil in this package creates it.
   */
  DataBinderMapperImpl() {
    addMapper(new com.dravezo.o_url_player.DataBinderMapperImpl());
  }
}

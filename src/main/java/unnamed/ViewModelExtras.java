package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * AndroidX's CreationExtras under the tree's name; get reads the library's own extras map, so an
 * instance that adds nothing answers null for every key.
 */
public abstract class ViewModelExtras extends CreationExtras {
   @Override
   @SuppressWarnings("unchecked")
   public <T> T get(CreationExtras.Key<T> key) {
      return (T) getExtras$lifecycle_viewmodel_release().get(key);
   }
}

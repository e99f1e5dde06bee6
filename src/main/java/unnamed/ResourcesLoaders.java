/*
 * Static factory that returns a new, empty ResourcesLoader on each call; the platform class
 * requires API level 30.
 */
package unnamed;

import android.content.res.loader.ResourcesLoader;

public abstract class ResourcesLoaders {

   public static ResourcesLoader createResourcesLoader() {
      ResourcesLoader resourcesLoader = new ResourcesLoader();
      return resourcesLoader;
   }
}

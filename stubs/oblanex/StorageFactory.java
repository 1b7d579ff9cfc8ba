// Stand-in for Play asset delivery's internal asset-pack storage: the folder packs go to.
package oblanex;

import java.io.File;

public class StorageFactory {
  final File root;

  StorageFactory(File root) {
    this.root = root;
  }
}

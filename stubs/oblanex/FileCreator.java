// Stand-in for Play asset delivery's internal factory of the asset-pack file objects: id 0 the
// pack storage, id 1 the file writer.
package oblanex;

import android.content.Context;
import files.FileWriter;
import java.io.File;
import javax.inject.Provider;

public final class FileCreator implements Provider<Object> {
  private final Provider<Context> context;
  private final int id;

  public FileCreator(Provider<Context> context, int id) {
    this.context = context;
    this.id = id;
  }

  @Override
  public Object get() {
    switch (id) {
      case 0:
        return new StorageFactory(new File(context.get().getFilesDir(), "assetpacks"));
      case 1:
        return new FileWriter(context.get().getFilesDir());
      default:
        throw new AssertionError(id);
    }
  }
}

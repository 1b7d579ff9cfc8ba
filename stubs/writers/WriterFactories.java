// Stand-in for Play asset delivery's internal factory that makes a file writer for a folder.
package writers;

import files.FileWriter;
import java.io.File;
import java.util.function.Function;
import javax.inject.Provider;

public enum WriterFactories implements Provider<Function<File, FileWriter>> {
  FILE_WRITER;

  @Override
  public Function<File, FileWriter> get() {
    return FileWriter::new;
  }
}

// Stand-in for Play asset delivery's internal writer of pack files into a folder.
package files;

import java.io.File;

public class FileWriter {
  final File dir;

  public FileWriter(File dir) {
    this.dir = dir;
  }
}

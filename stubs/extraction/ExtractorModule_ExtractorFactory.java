// Stand-in for Play asset delivery's internal factory of the pack extractor.
package extraction;

import javax.inject.Provider;
import oblanex.Extractor;

public enum ExtractorModule_ExtractorFactory implements Provider<Extractor> {
  INSTANCE;

  @Override
  public Extractor get() {
    return new Extractor();
  }
}

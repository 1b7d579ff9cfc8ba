// Stand-in for Play asset delivery's internal pack extractor (nothing is extracted here).
package oblanex;

public class Extractor {}

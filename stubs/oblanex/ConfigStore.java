// Stand-in for Play asset delivery's internal asset-pack settings (none are read here).
package oblanex;

public class ConfigStore {}

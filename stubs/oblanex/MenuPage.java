// Stand-in for Play asset delivery's internal pack installer.
package oblanex;

public class MenuPage {
  final MenuItem service;

  MenuPage(MenuItem service) {
    this.service = service;
  }
}

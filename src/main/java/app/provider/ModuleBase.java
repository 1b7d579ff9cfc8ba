/*
 * A Module subclass whose constructor takes a ViewModule but does nothing with it.
 */
package app.provider;

import base.Module;

public class ModuleBase extends Module {

  public ModuleBase(ViewModule module) {}
}

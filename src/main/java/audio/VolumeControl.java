/*
 * Holds one volume value, fixed once the object is built.
 */
package audio;

/**
 * The sound volume.
 */
public final class VolumeControl {

  public final float volume;

  public VolumeControl(float volume) {
    this.volume = volume;
  }
}

/*
 * When registered as a Robolectric shadow of AndroidGraphics, it replaces checkGL20 alone; every
 * other method keeps its real code.
 */
package com.rensalix;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric has no EGL: libGDX's GL 2.0 check answers yes, so the fragment makes its view.
 */
@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {
  @Implementation
  protected boolean checkGL20() {
    return true;
  }
}

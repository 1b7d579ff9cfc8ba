/*
 * Base scene2d Table for app screens: subclasses supply a name, closability and disposal, and
 * resize by default only revalidates the layout.
 */
package app.screen;

import com.badlogic.gdx.scenes.scene2d.ui.Table;

import app.geometry.Dimensions;

public abstract class AbstractScreen extends Table
{

    public void resize(Dimensions worldSize) {
        validate();
    }

    public abstract void dispose();

    public abstract String getScreenName();
    public abstract boolean isClosable();

    @Override
    public String toString()
    {
        return "Screen " + getScreenName();
    }

}

/*
 * Abstract screen adding nothing; subclasses still implement dispose, name and closability.
 */
package app.screen;

public abstract class SimpleScreen extends AbstractScreen {


}

package app.screen;

/**
 * A setup panel, as SetupPanelCreator names its result; only passed along.
 */
public class SetupPanel {
}

package app.di;

/**
 * The application's module; its providers read no state from it.
 */
public class AppModule {}

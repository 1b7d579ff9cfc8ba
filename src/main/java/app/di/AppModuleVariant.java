/*
 * Declares an AppModule subtype with no added members, which the default branch of
 * GameModeProvider requires by cast.
 */
package app.di;

public class AppModuleVariant extends AppModule {}
